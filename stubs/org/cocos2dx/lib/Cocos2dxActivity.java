/*
 * Stand-in for the cocos2d-x engine (not rebuilt here): the engine's activity, which only creates
 * its view and shows it. It loads no native library and renders nothing.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
