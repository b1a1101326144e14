/*
 * Cycles the splash images listed in LogoInfo, then starts the lszj activity. onCreate posts
 * message 100, whose handler starts a timer. Every 2000 ms the timer thread bumps the shared
 * LogoInfo.LogoTimes and posts 200. On each 200 the handler either shows the image at that index
 * or, once the count reaches LogoInfo.LogoTimesMax, resets the count and leaves. Because the
 * counter is static, its value carries over to a later instance until it is reset.
 */
package com.beltenex.lszj_fkmm.baidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class LogoActivity extends Activity {

	ImageView mImageView;
	LogoActivity mPointer;

	private Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100: {
				logoViewTimer();
			}
				break;
			case 200: {
				// With LogoTimesMax at 1, the first tick raises the count to 1 and ends the
				// sequence, so this branch never sets the image at index 1.
				if (LogoInfo.LogoTimes >= LogoInfo.LogoTimesMax) {
					// go mainActivity;
					mTimer.cancel();
					LogoInfo.LogoTimes = 0;
					mPointer.startActivity(new Intent(mPointer, lszj.class));
					mPointer.finish();
				} else {
					mImageView.setImageResource(LogoInfo._res_id_list[LogoInfo.LogoTimes]);
				}
				
			}
				break;
			default:
				break;
			}
		}
	};
	static Timer mTimer;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lszj_logo_layout);
		mHandler.sendEmptyMessage(100);
		
		mPointer = this;
		mImageView = findViewById(R.id.bm_logo_img);
		
		mImageView.setBackgroundResource(LogoInfo._res_id_list[LogoInfo.LogoTimes]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A recreated activity starts its own timer; this one must not keep starting lszj, neither
		// through its timer nor through messages already queued. Before the first 100 message runs
		// there is no timer yet.
		mHandler.removeCallbacksAndMessages(null);
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_HOME
				|| keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void logoViewTimer() {

		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			public void run() {
				LogoInfo.LogoTimes++;
				mHandler.sendEmptyMessage(200);
			}
		}, 2000, 2000);
	}
}
