/*
 * Lock screen that shows the time once and unlocks by finishing only when the slider is released
 * at its maximum; any other release resets the slider to 0.
 */
package com.normeno.iphonelockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The iPhone-style lock screen: the time and a slide-to-unlock control. Sliding it to the end
 * unlocks (the screen finishes); a shorter slide springs back and it stays locked.
 */
public class IphoneLockerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locker);

		TextView time = (TextView) findViewById(R.id.lock_time);
		// Twelve-hour time with an AM/PM marker, set once in onCreate, so it does not advance
		// while the screen stays open.
		time.setText(new SimpleDateFormat("hh:mm a").format(new Date()));

		SeekBar slider = (SeekBar) findViewById(R.id.unlock_slider);
		slider.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Only the exact maximum counts: with a maximum of 100, a release at 99 still
				// springs back.
				if (seekBar.getProgress() == seekBar.getMax()) {
					finish();
				}
				else {
					seekBar.setProgress(0);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
	}
}
