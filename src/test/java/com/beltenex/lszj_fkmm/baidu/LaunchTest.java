/*
 * Robolectric test of the start-up chain from LogoActivityFK to LogoActivity to lszj. It uses real
 * waits because the logo timers run on their own threads. It checks that back is consumed on the
 * first screen, that each screen finishes and starts the next, and that a LogoActivity recreated
 * mid-sequence still reaches lszj.
 */
package com.beltenex.lszj_fkmm.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start as a user sees it: launcher, logo screens, then the game's main activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** The logo timers are java.util.Timer threads: wait real time, then run what they posted. */
	private static void waitFor(long ms) throws InterruptedException {
		// The sleep gives the timer threads time to fire, and idle then runs the work they posted
		// to the main looper.
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent launcherIntent() {
		// Builds the same action, category and package that a launcher tap delivers.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setPackage("com.beltenex.lszj_fkmm.baidu");
		return intent;
	}

	@Test
	public void launcherRunsIntoTheMainActivity() throws Exception {
		LogoActivityFK launcher = Robolectric.buildActivity(LogoActivityFK.class, launcherIntent())
				.setup().get();
		// Back returns true, meaning it was handled, yet the logo screen keeps running.
		assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(launcher.isFinishing());
		// 2350 ms of frames and 300 more.
		waitFor(2700);
		assertTrue(launcher.isFinishing());
		Intent logo = shadowOf(launcher).getNextStartedActivity();
		assertEquals(LogoActivity.class.getName(), logo.getComponent().getClassName());

		// Pass 0 runs the logo screen undisturbed, while pass 1 recreates it before waiting.
		for (int pass = 0; pass < 2; pass++) {
			ActivityController<LogoActivity> controller =
					Robolectric.buildActivity(LogoActivity.class, logo).setup();
			if (pass == 1) {
				// The screen turns: only the recreated activity carries the sequence on.
				controller.recreate();
			}
			LogoActivity logoActivity = controller.get();
			ImageView image = logoActivity.findViewById(R.id.bm_logo_img);
			// The first logo image must be set as the ImageView's background, not as its image
			// source.
			assertEquals(R.drawable.bm_logo_0, shadowOf(image.getBackground()).getCreatedFromResId());
			// Waits 2300 ms of real time, then checks that the screen has finished and started
			// lszj.
			waitFor(2300);
			assertTrue(logoActivity.isFinishing());
			Intent main = shadowOf(logoActivity).getNextStartedActivity();
			assertEquals(lszj.class.getName(), main.getComponent().getClassName());
			lszj game = Robolectric.buildActivity(lszj.class, main).setup().get();
			// Creating lszj replaces the static mPointer with this new instance.
			assertSame(game, lszj.mPointer);
		}
	}
}
