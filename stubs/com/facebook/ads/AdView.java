// Stand-in for the ad network's SDK, not rebuilt here: an empty banner that fills its slot.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, String placementId, AdSize size)
	{
		super(context);
	}

	/**
	 * Empty in this stub, whereas the SDK requests an ad; the constructor arguments are ignored
	 * too.
	 */
	public void loadAd()
	{
	}
}
