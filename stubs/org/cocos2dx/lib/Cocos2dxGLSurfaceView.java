/*
 * Stand-in for the cocos2d-x engine (not rebuilt here): the engine's view. There is no GL thread,
 * so what queueEvent is given runs later on the main looper, in the order it was queued.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceViewForJni;

	private final Handler mEngineThread = new Handler(Looper.getMainLooper());

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		mCocos2dxGLSurfaceViewForJni = this;
	}

	@Override
	public void queueEvent(Runnable r) {
		mEngineThread.post(r);
	}
}
