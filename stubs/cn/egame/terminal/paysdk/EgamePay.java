/*
 * Stand-in for the egame billing SDK (not rebuilt here). No payment is made: every pay answers
 * unpaid (payFailed) unless a test's own call to setResult names another outcome.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {

	public static final int FAILED = 0;
	public static final int SUCCESS = 1;
	public static final int CANCEL = 2;

	/** The error code handed to payFailed when nothing was paid. */
	public static final int NOT_PAID = -1;

	private static int sResult = FAILED;

	/** For tests only: the outcome of the following payments. */
	public static void setResult(int result) {
		sResult = result;
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		switch (sResult) {
		case SUCCESS:
			listener.paySuccess(params);
			break;
		case CANCEL:
			listener.payCancel(params);
			break;
		default:
			listener.payFailed(params, NOT_PAID);
			break;
		}
	}
}
