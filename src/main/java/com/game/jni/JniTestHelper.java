/*
 * Bridges Java and native game code in both directions. Calls from native code become Handler
 * messages: each helper obtains a message from the handler given to init, sets its what code and,
 * where needed, a DialogMessage payload, and posts it. Native entry points are declared as static
 * native methods. Payment results come back through SucessCallBack, which moves them onto the GL
 * thread before calling the native result methods.
 */
package com.game.jni;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.beltenex.lszj_fkmm.baidu.lszj;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class JniTestHelper {
	// 显示对话框消息
	public static final int SHOW_DIALOG = 0;
	// 显示Toast消息
	public static final int SHOW_TIP = 1;
	// 调用短信
	public static final int SHOW_SMS = 3;
	// 显示地理位置
	public static final int SHOW_LOCATION = 2;
	// show / hide loading progress
	public static final int Show_loading = 211;
	public static final int unShow_loading = 212;
	// get type of SDK
	public static final int GET_SDK_TYPE = 200;
	// input name 
	public static final int INPUT_NAME = 60;
	
	public static final int SHOW_91_PauseView = 50;
	
	//show exchange view
	public static final int SHOW_EXCHANGE = 70;
	
	// ZhengBaEnter
	public static final int ZhengBaEnter = 301;
	
	/**
	 * Result codes that SucessCallBack maps to smsSuccessed, smsFail and smsCancel.
	 */
	public static final int SMS_Ok = 1;
	public static final int SMS_Fail = 2;
	public static final int SMS_Cancel = 3;
	
	public static final int 	SDK_ZhanHong = 1;
	public static final int 	SDK_WeiMi = 2;
	public static final int 	SDK_ZhanSai = 3;
	
	/**
	 * Holds the last value passed to setSDKType; it starts at SDK_ZhanHong.
	 */
	public static int sdk_type = SDK_ZhanHong;

	/**
	 * Message codes for payment requests; sendSms posts only SMS_MM.
	 */
	public static final int SMS_MM = 10;
	public static final int SMS_UUC = 11;
	public static final int SMS_91 = 12;
	
	public static final boolean smsType[] = { true, false, false, true, true, true,
			true, true };
	
	/**
	 * Set by init and read by every message helper; a helper called before init throws
	 * NullPointerException.
	 */
	private static Handler mHandler;

	public static void init(Handler handler) {
		mHandler = handler;
	}

	/**
	 * Posts Show_loading with the tip in the payload's msg field; dismissProgress posts
	 * unShow_loading with no payload.
	 */
	private static void showProgress(String _tip) {
		Message msg = mHandler.obtainMessage();
		msg.what = Show_loading;
		DialogMessage dm = new DialogMessage();
		dm.msg = _tip;
		msg.obj = dm;
		msg.sendToTarget();
	}

	private static void dismissProgress() {
		sendMsgToHandler(unShow_loading);
	}
	//zhengbaEnter
	private static void EnterZhengBa() {
		sendMsgToHandler(ZhengBaEnter);
	}
	
	/**
	 * Posts SHOW_DIALOG with the title and text carried in the payload.
	 */
	private static void showTipDialog(String title, String text) {
		Message msg = mHandler.obtainMessage();
		msg.what = SHOW_DIALOG;
		DialogMessage dm = new DialogMessage();
		dm.title = title;
		dm.msg = text;
		msg.obj = dm;
		msg.sendToTarget();
	}

	//show exchange
	private static void ShowExchange()
	{
		// SHOW_EXCHANGE here and INPUT_NAME below are posted with no payload.
		Message msg = mHandler.obtainMessage();
		msg.what = SHOW_EXCHANGE;
		msg.sendToTarget();
	}
	
	//inputname
	private static void inputName()
	{
		Message msg = mHandler.obtainMessage();
		msg.what = INPUT_NAME;
		msg.sendToTarget();
	}
	
	/**
	 * Goes through getGPSInfo to getLocation; neither string argument is read on that path.
	 */
	private static void startGps() {
		getGPSInfo("ee", "ee");
	}

	public static void showTip(String text) {
		Message msg = mHandler.obtainMessage();
		msg.what = SHOW_TIP;
		DialogMessage dm = new DialogMessage();
		dm.msg = text;
		msg.obj = dm;
		msg.sendToTarget();
	}

	public static void sendMsgToHandler(int _type) {
		Message msg = mHandler.obtainMessage();
		msg.what = _type;
		msg.sendToTarget();
	}

	/**
	 * Carries only an id in the payload, under the caller's message code.
	 */
	private static void sendSmSMsgToHandler(int _type, int _id) {
		Message msg = mHandler.obtainMessage();
		msg.what = _type;
		DialogMessage dm = new DialogMessage();
		dm.id = _id;
		msg.obj = dm;
		msg.sendToTarget();
	}

	/**
	 * Calendar months count from 0, so one is added: January reaches setNowDate as 1 and December
	 * as 12.
	 */
	private static void GetNowDate() {
		Calendar now = Calendar.getInstance();
		setNowDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
				now.get(Calendar.DAY_OF_MONTH));
	}

	static void getGPSInfo(String title, String text) {
		getLocation();
	}

	public static boolean openGPSSettings() {
		return false;
	}

	public static void getLocation() {
	}

	/**
	 * Posts SMS_MM with the item id and price in the payload.
	 */
	private static void sendSms(int _id, int _price) {
		Log.v("lszj_sms", "enter");
		Message msg = mHandler.obtainMessage();
		msg.what = SMS_MM;
		DialogMessage dm = new DialogMessage();
		dm.id = _id;
		dm.price = _price;
		msg.obj = dm;
		msg.sendToTarget();
	}

	/**
	 * Setters implemented natively; calling any of them requires the native library to be loaded
	 * first.
	 */
	public static native void setGameName(String name);

	public static native void setGameKey(String key);

	public static native void setRankServerIp(String ip);

	public static native void setImeiName(String name);

	public static native void setVersionCode(String channel_id, int code);

	public static native void setGps(String gps);

	public static native void setNowDate(int year, int mon, int day);

	public static native void ZhengBaEnterCallback();

	public static native void exitApp();

	public static native void addInfoItem(String item);

	public static native void inputNameOver(String name);

	public static native void setIsShowInfoForIGame(boolean value);

	public static native void setIsShowQQ(boolean value);

	public static native void setIsShowPriceInGame(boolean value);

	public static native void setIsIGame(boolean value);

	public static native void setIsMMZhengBa(boolean value);

	public static native void setHuoDong(boolean value);

	public static native void setIsForRace(boolean value);

	public static native void setIsSmallPackage(boolean value);

	public static native void setIsFirstGiftShow(boolean value);

	public static native void setTimeGiftPrice(int price);

	/** 设置是否显示了小礼包 **/
	public static native void setIsShowSmallGift(boolean value);

	public static native void setIsShowExchange(boolean value);

	public static native void missingOrder(int orderId);

	/** 设置是否MM正版** */
	public static native void setChannelIsMM(boolean value);

	/**
	 * Stores the type in sdk_type and passes the same value to native code as the pay mode.
	 */
	public static void setSDKType(int _type) {
		sdk_type = _type;
		setPayMode(sdk_type);
	}

	public static native void setPayMode(int _type);

	/* 兑换码 */
	public static native void addForExchange(int _type, int _id, int _price);

	private static void sendingSms() {
	}

	/**
	 * Opens a fixed web address through lszj's static mPointer activity, which must already be
	 * set.
	 */
	private static void moreGame() {
		Intent intent = new Intent();
		intent.setData(Uri.parse("http://ads.example/"));
		intent.setAction(Intent.ACTION_VIEW);

		lszj.mPointer.startActivity(intent);
	}

	private static void goBBS() {
		sendMsgToHandler(SHOW_91_PauseView);
	}

	/**
	 * The state is read later on the GL thread; each queued runnable keeps its own state, so a
	 * second call before the first runnable runs does not replace it.
	 */
	public static void SucessCallBack(final int _state) {
		Log.i("cocos2d-x debug info", "java enter callback");
		Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceViewForJni.queueEvent(new Runnable() {
			@Override
			public void run() {
				// use state to change;
				switch (_state) {
				// A state other than these three codes matches no case, so no native method is
				// called.
				case SMS_Ok:
					smsSuccessed();
					break;
				case SMS_Fail:
					smsFail();
					break;
				case SMS_Cancel:
					smsCancel();
					break;
				}
			}
		});
	}

	/**
	 * Returns true if any character falls within U+4E00 to U+9FA5 of the CJK Unified Ideographs
	 * block: "ab中" gives true, "abc" gives false.
	 */
	public static boolean isContainChinese(String str) {
		String regEx = "[\u4e00-\u9fa5]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		if (m.find())
			return true;
		return false;
	}

	/**
	 * Within this class, these are called only from SucessCallBack's runnable, so they run on the
	 * GL thread.
	 */
	public static native void smsSuccessed();

	public static native void smsCancel();

	public static native void smsFail();

}
