/*
 * Plays the LogoFrameView animation, then hands over to LogoActivity with a fade. Message 100,
 * posted from onCreate, starts a timer whose delay comes from the animation length. Its first tick
 * posts 200, which cancels the timer, starts LogoActivity and finishes this activity.
 */
package com.beltenex.lszj_fkmm.baidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import java.util.Timer;
import java.util.TimerTask;

public class LogoActivityFK extends Activity {

	LogoFrameView mLogoView;
	Activity mPointer;

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100: {
				logoViewTimer();
			}
				break;
			case 200: {
				mTimer.cancel();
				mPointer.startActivity(new Intent(mPointer, LogoActivity.class));
				mPointer.finish();

				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
				break;
			default:
				break;
			}
		}
	};
	Timer mTimer;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mLogoView = new LogoFrameView(this);

		setContentView(mLogoView);

		mHandler.sendEmptyMessage(100);

		mPointer = this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Home and Back are consumed so the intro cannot be left early; other keys take the
		// default path.
		if (keyCode == KeyEvent.KEYCODE_HOME
				|| keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void logoViewTimer() {

		// Total frame time plus 300 ms, e.g. 2350 + 300 = 2650 ms before the first 200 message.
		int aniTime = mLogoView.GetTheAnimationTime() + 300;

		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			public void run() {
				mHandler.sendEmptyMessage(200);
			}
		}, aniTime, aniTime);
	}
}
