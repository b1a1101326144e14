package com.beltenex.lszj_fkmm.baidu;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity: hosts the engine's view.
 */
public class lszj extends Cocos2dxActivity {

	public static lszj mPointer;
}
