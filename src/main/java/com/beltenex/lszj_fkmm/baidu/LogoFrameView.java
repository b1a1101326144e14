/*
 * A view whose background is a one-shot frame animation built from drawables named logo_fk_frame_0
 * onward. There is one frame per mFrameDelay entry, and each entry is that frame's display time in
 * ms. The animation starts in the constructor, and GetTheAnimationTime lets a caller wait for it
 * to end.
 */
package com.beltenex.lszj_fkmm.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

public class LogoFrameView extends View {

	private AnimationDrawable frameAnimation = null;
	Context mContext = null;
	Drawable mBitAnimation = null;

	int[] mFrameDelay = new int[] { 1000, 50, 50, 50, 500, 100, 100, 100, 100,
			100, 100, 100 };
	
	public LogoFrameView(Context context) {
		super(context);

		mContext = context;
		frameAnimation = new AnimationDrawable();

		// 初始化动画效果
		int theImageCount = mFrameDelay.length;
		for (int i = 0; i < theImageCount; i++) {
			Log.v("logo", "index image: " + i + "start");

			// Frames are looked up by name at run time, so a new frame needs both a drawable with
			// the next index and a delay entry.
			int id = this.getResources().getIdentifier("logo_fk_frame_" + i,
					"drawable", mContext.getPackageName());

			mBitAnimation = this.getResources().getDrawable(id);
				
			frameAnimation.addFrame(mBitAnimation, mFrameDelay[i]);

			Log.v("logo", "index image: " + i + "is add to frame");
		}

		frameAnimation.setOneShot(true);

		setBackgroundDrawable(frameAnimation);

		frameAnimation.start();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Sum of the delays, 2350 ms for the table above.
	 */
	public int GetTheAnimationTime() {
		int ret = 0;
		for (int i = 0; i < mFrameDelay.length; i++) {
			ret += mFrameDelay[i];
		}
		return ret;
	}
}
