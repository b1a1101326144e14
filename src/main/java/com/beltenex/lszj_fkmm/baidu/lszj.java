/*
 * Main activity that registers its Handler with JniTestHelper so that requests from the native
 * game arrive as Messages. Each message kind becomes a dialog, a toast, a progress dialog, an
 * activity start, a payment, an exchange-code prompt or a callback queued on the engine view.
 * onCreate sets mPointer before it registers the handler, because the handler's cases use mPointer
 * as their Context. It also builds the billing alias map for IgamePay and routes each payment
 * state from zaltenixPay.sPayCallBack back through JniTestHelper.SucessCallBack.
 */
package com.beltenex.lszj_fkmm.baidu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.Toast;

import com.game.jni.DialogMessage;
import com.game.jni.Exchange;
import com.game.jni.JniTestHelper;
import com.zaltenix.Pay.IgamePay;
import com.zaltenix.Pay.zaltenixPay;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's main activity: hosts the engine's view and serves the messages that JniTestHelper
 * posts for the native game.
 */
public class lszj extends Cocos2dxActivity {

	/**
	 * Static, so each newly created instance replaces the previous one; LaunchTest checks that it
	 * is the latest lszj.
	 */
	public static lszj mPointer;
	/**
	 * Null until the first Show_loading message; only the most recently shown loading dialog is
	 * kept here.
	 */
	ProgressDialog mProgressDialog;

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The cast happens before the switch, so obj must be a DialogMessage or null for every
			// message; cases such as INPUT_NAME and SHOW_EXCHANGE never read it.
			DialogMessage obj = (DialogMessage) msg.obj;
			switch (msg.what) {
			case JniTestHelper.SHOW_DIALOG: {
				new AlertDialog.Builder(mPointer).setTitle(obj.title)
						.setMessage(obj.msg).setPositiveButton("确定", null).show();
			}
				break;
			case JniTestHelper.SHOW_TIP: {
				Toast.makeText(mPointer, obj.msg, Toast.LENGTH_SHORT).show();
			}
				break;
			case JniTestHelper.Show_loading: {
				mProgressDialog = ProgressDialog.show(mPointer, null, obj.msg);
			}
				break;
			case JniTestHelper.unShow_loading: {
				// Guards against an unShow_loading message that arrives before any Show_loading.
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
			}
				break;
			case JniTestHelper.INPUT_NAME: {
				mPointer.startActivity(new Intent(mPointer, InputDialog.class));
			}
				break;
			case JniTestHelper.SMS_MM: {
				// obj.id selects an alias from the map built in onCreate, and the price is passed
				// as a decimal string, so a price of 4 is sent as "4".
				IgamePay.GetInstace().Pay(mPointer, obj.id, String.valueOf(obj.price));
			}
				break;
			case JniTestHelper.SHOW_EXCHANGE: {
				showExchange();
			}
				break;
			case JniTestHelper.ZhengBaEnter: {
				// The callback is handed to the engine view's queueEvent rather than run here, so
				// the native side receives it on the thread that queue uses.
				Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceViewForJni.queueEvent(new Runnable() {
					@Override
					public void run() {
						JniTestHelper.ZhengBaEnterCallback();
					}
				});
			}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set before the handler is registered, so every message handled afterwards has a context.
		mPointer = this;
		JniTestHelper.init(mHandler);
		Exchange.GetInstance().init(this);

		// The item id is the index of its billing alias.
		String[] aliases = getResources().getStringArray(R.array.tools_alias);
		Map<Integer, String> codeMap = new HashMap<Integer, String>();
		for (int i = 0; i < aliases.length; i++) {
			codeMap.put(i, aliases[i]);
		}
		IgamePay.GetInstace().init(this, codeMap);

		// Each payment state is passed through unchanged, and JniTestHelper reports it to the
		// native game.
		zaltenixPay.sPayCallBack = new zaltenixPay.PayCallBack() {
			@Override
			public void PayCallback(int _state) {
				JniTestHelper.SucessCallBack(_state);
			}
		};
	}

	/**
	 * Shows a code prompt with only an OK button, so dismissing it does nothing. On OK, a
	 * checkCode result of 0 redeems the code, 1 means the code was already used, and any other
	 * value means it is invalid; each outcome is reported in a toast.
	 */
	void showExchange() {
		final EditText codeEdit = new EditText(this);
		new AlertDialog.Builder(this).setTitle("请输入兑换码").setView(codeEdit)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						String code = codeEdit.getText().toString();
						String tip;
						switch (Exchange.GetInstance().checkCode(code)) {
						case 0:
							// Only result 0 stores the code, so a second try with the same code
							// returns 1, even from a new Exchange instance, as the test shows.
							Exchange.GetInstance().change_and_save(code);
							tip = "兑换成功";
							break;
						case 1:
							tip = "该兑换码已使用";
							break;
						default:
							tip = "兑换码无效";
							break;
						}
						Toast.makeText(mPointer, tip, Toast.LENGTH_SHORT).show();
					}
				}).show();
	}
}
