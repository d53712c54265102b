/*
 * Holds one home-screen app's label, image, package string and position, and builds the view that
 * hands the package string to ClickActions on a tap once attachClickListener has run.
 */
package com.normeno.iphonelockscreen.datamodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One app on the home screen: its label, image and package (or keyword), and where it sits. Page,
 * row and slot are 1-based; 0 means the icon is not placed yet.
 */
public class Icon {
	private String label;
	private Drawable icon;
	private String packageName;
	private int page;
	private int row;
	private int rowIndex;
	/**
	 * Null until getIconLayout runs; calling attachClickListener before that throws
	 * NullPointerException.
	 */
	private LinearLayout iconLayout;

	/**
	 * Ignores the context; label, image and package stay null and the position stays 0 until the
	 * setters run.
	 */
	public Icon(Context context) {
	}

	public Icon(String label, Drawable icon) {
		this.label = label;
		this.icon = icon;
	}

	/**
	 * Builds a new view each call, the image over the label, so a recreated home screen can add
	 * it again. The last one built is the one attachClickListener wires.
	 */
	public LinearLayout getIconLayout(ViewGroup parent) {
		Context context = parent.getContext();
		iconLayout = new LinearLayout(context);
		iconLayout.setOrientation(LinearLayout.VERTICAL);
		iconLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		ImageView image = new ImageView(context);
		image.setImageDrawable(icon);
		iconLayout.addView(image);

		TextView text = new TextView(context);
		text.setText(label);
		text.setTextColor(Color.WHITE);
		// setTextSize(float) takes scaled pixels, so this is 11sp.
		text.setTextSize(11);
		// Long labels stay on one line rather than wrapping under the image.
		text.setSingleLine(true);
		text.setGravity(Gravity.CENTER);
		iconLayout.addView(text);
		return iconLayout;
	}

	public void attachClickListener() {
		iconLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// packageName is read at tap time, not when the listener is attached, so a later
				// setPackage changes the action; a null package is passed on as null.
				ClickActions.getInstance().takeClickActionForApp(packageName);
			}
		});
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getPackage() {
		return packageName;
	}

	public void setPackage(String packageName) {
		this.packageName = packageName;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}
}
