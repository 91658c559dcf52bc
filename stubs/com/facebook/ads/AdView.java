// Stand-in for the ad network's SDK, not rebuilt here: an empty slot of the banner's height.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

public class AdView extends View
{
	public AdView(Context context, String placementId, AdSize size)
	{
		super(context);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) (size.height * getResources().getDisplayMetrics().density)));
	}

	public void loadAd()
	{
	}
}
