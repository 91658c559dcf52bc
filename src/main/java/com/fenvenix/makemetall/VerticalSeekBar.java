/*
 * A SeekBar laid out and drawn a quarter turn round, so that it runs from bottom to top. Measuring
 * and sizing hand the superclass swapped width and height, and drawing rotates the canvas to
 * match.
 */
package com.fenvenix.makemetall;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar
{
	public VerticalSeekBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.rotate(-90);
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The top maps to max and the bottom to zero. On a 200-high bar with max 100, a touch at
		// y=50 gives 100-25=75.
		setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
		// Places the thumb again for the new progress.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
		return true;
	}
}
