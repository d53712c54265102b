/*
 * Grid of the background images in mImageIds; a tap stores the tapped position as an int, starts
 * the home screen and closes this screen.
 */
package com.normeno.iphonelockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Shows the home screen backgrounds in a grid. Picking one saves its index under
 * SELECTED_BACKGROUND in the "Share" preferences and brings the home screen back with it.
 */
public class ThemesActivity extends Activity {
	/**
	 * The saved preference is an index into this array, and the home-screen test checks index 2
	 * against mImageIds[2], so reordering entries changes which background an old saved value
	 * means.
	 */
	public static int[] mImageIds = { R.drawable.background_1, R.drawable.background_2,
			R.drawable.background_3, R.drawable.background_4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.themes);

		GridView grid = (GridView) findViewById(R.id.themes_grid);
		grid.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return mImageIds.length;
			}

			@Override
			public Object getItem(int position) {
				return mImageIds[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new ImageView each call; convertView is not reused.
				ImageView image = new ImageView(ThemesActivity.this);
				// Each cell is 300 pixels tall, and FIT_XY stretches the image to fill it, so the
				// aspect ratio is not kept.
				image.setLayoutParams(new GridView.LayoutParams(
						GridView.LayoutParams.MATCH_PARENT, 300));
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setImageResource(mImageIds[position]);
				return image;
			}
		});
		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// commit writes synchronously, so the value is stored before the home screen
				// started next reads it.
				getSharedPreferences("Share", MODE_PRIVATE).edit()
						.putInt("SELECTED_BACKGROUND", position).commit();
				startActivity(new Intent(ThemesActivity.this, iPhonePagesActivity.class));
				finish();
			}
		});
	}
}
