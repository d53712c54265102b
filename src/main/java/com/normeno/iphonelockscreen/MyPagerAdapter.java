/*
 * Adapter that hands the pager the page views DataModelManager already built, re-parenting each
 * one when asked rather than creating it.
 */
package com.normeno.iphonelockscreen;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normeno.iphonelockscreen.datamodel.DataModelManager;

/**
 * Shows DataModelManager's pages 1..n: pager position 0 is page 1.
 */
public class MyPagerAdapter extends PagerAdapter {

	@Override
	public int getCount() {
		return DataModelManager.getInstance().getPageSize();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LinearLayout pageView = DataModelManager.getInstance().getPageView(position + 1);
		// A page view left in an earlier pager is taken out of it first.
		if (pageView.getParent() != null) {
			((ViewGroup) pageView.getParent()).removeView(pageView);
		}
		container.addView(pageView);
		// The view itself is the key, which is why isViewFromObject can compare by identity.
		return pageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; a later instantiateItem for the same page fetches it from
		// DataModelManager again and adds it back.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
