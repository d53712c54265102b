/*
 * Robolectric tests of the unlock slider: each builds a fresh lock screen, sets a progress and
 * calls the slider's stop-tracking listener directly, as a finger release would.
 */
package com.normeno.iphonelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IphoneLockerActivityTest {

	private IphoneLockerActivity slide(int progress) {
		IphoneLockerActivity locker = Robolectric.buildActivity(IphoneLockerActivity.class).setup().get();
		SeekBar slider = (SeekBar) locker.findViewById(R.id.unlock_slider);
		// A programmatic setProgress does not end a touch, so the release is fired by hand next.
		slider.setProgress(progress);
		shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
		return locker;
	}

	@Test
	public void fullSlideUnlocks() {
		assertTrue(slide(100).isFinishing());
	}

	@Test
	public void halfSlideSpringsBackAndStaysLocked() {
		IphoneLockerActivity locker = slide(50);
		assertFalse(locker.isFinishing());
		// A progress of 0 shows that the slider was reset, not just left where it was.
		assertEquals(0, ((SeekBar) locker.findViewById(R.id.unlock_slider)).getProgress());
	}
}
