/*
 * Draws a twelve-frame logo by hand. Each onDraw paints the current bitmap centred on a white
 * background, using the size given to setScreenSize, then advances one frame until it reaches the
 * last, where it stays and isAnimationDone turns true.
 */
package com.beltenex.lszj_fkmm.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class LogoView extends View {

	Bitmap[] mFrame;

	int mFrameTimes = 0;
	int mFrameTimesMax = 12;
	float mScreenW;
	float mScreenH;

	boolean bAniationIsDone = false;

	public LogoView(Context context) {
		super(context);
		bAniationIsDone = false;

		mFrame = new Bitmap[mFrameTimesMax];
		for (int i = 0; i < mFrameTimesMax; i++){
			mFrame[i] = BitmapFactory.decodeFile("logo_fk_frame_" + i + ".png");
		}
	}

	public void setScreenSize(float _w, float _h) {
		mScreenW = _w;
		mScreenH = _h;
	}

	public boolean isAnimationDone() {
		return bAniationIsDone;
	}

	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		Paint paint = new Paint();
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(mFrame[mFrameTimes], mScreenW
				/ 2.0f - mFrame[mFrameTimes].getWidth()/2 , mScreenH
				/ 2.0f - mFrame[mFrameTimes].getHeight()/2, paint);
		if (false == bAniationIsDone) {
			mFrameTimes++;
			// After frame 11 is drawn the index is held at 11, so later draws repeat the last
			// frame.
			if (mFrameTimes >= mFrameTimesMax) {
				mFrameTimes = mFrameTimesMax - 1;
				bAniationIsDone = true;
			}
		}
	}
}
