/*
 * Holds a page's rows in a map by row number, and in initPageView turns rows 1 to 4 into a
 * vertical stack of horizontal rows that getPageView then returns.
 */
package com.normeno.iphonelockscreen.datamodel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Map;
import java.util.TreeMap;

/**
 * One page of the home screen: rows keyed by their 1-based number, and the view built from them.
 */
public class Page {
	private int number;
	/**
	 * TreeMap keeps the rows ordered by number; addRow with an existing number replaces that row.
	 */
	private Map<Integer, Row> rowList = new TreeMap<Integer, Row>();
	private LinearLayout pageView;

	public Page(int number) {
		this.number = number;
	}

	public void addRow(int i, Row row) {
		rowList.put(i, row);
	}

	public Row getRow(int i) {
		return rowList.get(i);
	}

	public Map<Integer, Row> getRowList() {
		return rowList;
	}

	/**
	 * Builds the page as 4 rows of 4 slots with the home screen's activity as context. An empty
	 * slot gets a blank view of the same weight, so the icons after it keep their place.
	 */
	public void initPageView() {
		// DataModelManager must already hold the activity, because the page is built with it as
		// context.
		Context context = DataModelManager.getInstance().getActivity();
		pageView = new LinearLayout(context);
		pageView.setOrientation(LinearLayout.VERTICAL);
		for (int k = 1; k <= 4; k++) {
			LinearLayout rowView = new LinearLayout(context);
			rowView.setPadding(0, 16, 0, 16);
			for (int j = 1; j <= 4; j++) {
				// Rows 1 to 4 must all have been added: a missing row makes get return null, and
				// this line throws.
				Icon icon = rowList.get(k).getIcon(j);
				View slot = icon == null ? new View(context) : icon.getIconLayout(rowView);
				// Width 0 with weight 1 gives each of the four slots a quarter of the row's width.
				rowView.addView(slot, new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			pageView.addView(rowView);
		}
	}

	public LinearLayout getPageView() {
		return pageView;
	}
}
