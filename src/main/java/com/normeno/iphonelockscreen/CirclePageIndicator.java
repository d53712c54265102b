/*
 * Draws one dot for each pager page, filled for the selected page and outlined for the rest, and
 * redraws when the pager reports a new selection. Nothing shows until setViewPager has been called
 * and setRadius has been given a nonzero value.
 */
package com.normeno.iphonelockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of circles under the pager, one a page: the current page's circle is filled, the others
 * are outlined. It follows the pager's page changes.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Starts at 0, so the dots have no size until setRadius is called.
	 */
	private float radius;
	private ViewPager viewPager;
	private int currentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
	}

	public void setRadius(float radius) {
		this.radius = radius;
		invalidate();
	}

	public void setViewPager(ViewPager view) {
		viewPager = view;
		// ViewPager keeps a single listener set this way, so this replaces any listener set on the
		// pager before.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		float step = radius * 3;
		// Centres the row: with width 300, radius 10 and 4 pages, step is 30 and x is (300 - 90) /
		// 2 = 105, which puts the dots at 105, 135, 165 and 195.
		float x = (getWidth() - step * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
