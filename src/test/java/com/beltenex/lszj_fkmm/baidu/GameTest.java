/*
 * Robolectric tests that drive lszj the way the native game does. They call JniTestHelper methods
 * by reflection, run the main looper, then check dialogs, toasts, started activities and the
 * native calls recorded by ShadowJniTestHelper. EgamePay.setResult chooses each payment outcome,
 * and the @After method puts it back to FAILED so every test starts unpaid. assertReached clears
 * the record after each check, so the next check sees only the calls made since then.
 */
package com.beltenex.lszj_fkmm.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import cn.egame.terminal.paysdk.EgamePay;

import com.game.jni.Exchange;
import com.game.jni.JniTestHelper;
import com.game.jni.ShadowJniTestHelper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

/** The jobs that the native game starts through JniTestHelper, served by lszj. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * JUnit builds a new test instance for each test method, so every test gets its own activity;
	 * setup runs onCreate, which registers the handler and sets lszj.mPointer.
	 */
	private final lszj game = Robolectric.buildActivity(lszj.class).setup().get();

	@After
	public void unpaid() {
		// The result is static, so without this reset a SUCCESS or CANCEL set in one test would
		// carry over into the next.
		EgamePay.setResult(EgamePay.FAILED);
	}

	/** Calls JniTestHelper as the native game does (JNI ignores private), then runs the main looper. */
	private static void jni(String name, Object... args) throws Exception {
		// Methods are matched only by name and argument count, so every overload with that count
		// is invoked.
		for (Method m : JniTestHelper.class.getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				m.invoke(null, args);
			}
		}
		// JniTestHelper posts its work to lszj's handler, so the looper must run before any effect
		// can be checked.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Checks what reached the native game since the last check, in order. */
	private static void assertReached(String... calls) {
		// The whole list is compared, so an extra or missing call fails the check, and calling
		// this with no arguments asserts that nothing reached the game.
		assertEquals(Arrays.asList(calls), ShadowJniTestHelper.calls);
		ShadowJniTestHelper.calls.clear();
	}

	private static void click(AlertDialog dialog) {
		// The click runs the dialog's listener, and idle then runs anything that listener posted.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void nameEntryTakesThreeToTwelveCharacters() throws Exception {
		jni("inputName");
		Intent intent = shadowOf(game).getNextStartedActivity();
		InputDialog input = Robolectric.buildActivity(InputDialog.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = dialog.findViewById(R.id.etUserName);

		// Two characters is one below the minimum and thirteen is one above the maximum; both must
		// leave the dialog open and the activity running.
		for (String rejected : new String[] { "ab", "abcdefghijklm" }) {
			name.setText(rejected);
			click(dialog);
			assertTrue(dialog.isShowing());
			assertFalse(input.isFinishing());
		}
		assertReached();

		name.setText("hero");
		click(dialog);
		// The recorder joins the method name and its argument with a space.
		assertReached("inputNameOver hero");
		assertTrue(input.isFinishing());
	}

	@Test
	public void paymentEndsInTheGamesCallback() throws Exception {
		// Id 0 with price 2, under the default FAILED result, is reported to the game as smsFail.
		jni("sendSms", 0, 2);
		assertReached("smsFail");
		EgamePay.setResult(EgamePay.SUCCESS);
		jni("sendSms", 1, 4);
		assertReached("smsSuccessed");
		// An id with no billing alias never reaches the SDK.
		jni("sendSms", 8, 4);
		assertReached("smsFail");
		EgamePay.setResult(EgamePay.CANCEL);
		jni("sendSms", 2, 6);
		assertReached("smsCancel");

		// Two results queued before the engine runs them keep their own states.
		JniTestHelper.SucessCallBack(JniTestHelper.SMS_Ok);
		JniTestHelper.SucessCallBack(JniTestHelper.SMS_Cancel);
		// Both results are delivered in the order they were queued, each with its own state.
		idle();
		assertReached("smsSuccessed", "smsCancel");
	}

	/**
	 * Opens the exchange prompt through the native entry point, types the code into the prompt's
	 * EditText, presses OK, and returns the text of the toast that follows.
	 */
	private String redeem(String code) throws Exception {
		jni("ShowExchange");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(code);
		click(dialog);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void exchangeCodesAreUsedOnce() throws Exception {
		Exchange exchange = Exchange.GetInstance();
		// checkCode returns 0 for a valid unused code, 1 for a used one and 2 for an unknown one;
		// LSZJ2H7N9B already reads as used before anything is redeemed here.
		assertEquals(0, exchange.checkCode("LSZJ8K2Q7A"));
		assertEquals(1, exchange.checkCode("LSZJ2H7N9B"));
		assertEquals(2, exchange.checkCode("LSZJ0000XX"));

		assertEquals("兑换成功", redeem("LSZJ5M9T3C"));
		assertEquals("该兑换码已使用", redeem("LSZJ5M9T3C"));
		assertEquals("兑换码无效", redeem("LSZJ0000XX"));

		// A second Exchange initialised on the same activity reads the saved state, so the code
		// redeemed above reads 1 while an untouched code still reads 0.
		Exchange restarted = new Exchange();
		restarted.init(game);
		assertEquals(1, restarted.checkCode("LSZJ5M9T3C"));
		assertEquals(0, restarted.checkCode("LSZJ6P4W1E"));
	}

	@Test
	public void tipsAndDialogsShowWhatTheGameSends() throws Exception {
		jni("showTipDialog", "提示", "体力不足");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("体力不足", shadowOf(dialog).getMessage());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());

		// showTip is called directly rather than through jni, so the looper has to be run by hand.
		JniTestHelper.showTip("已保存");
		idle();
		assertEquals("已保存", ShadowToast.getTextOfLatestToast());

		jni("showProgress", "加载中");
		// ProgressDialog.show makes the progress dialog the latest dialog, which is how it is
		// found here.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		jni("dismissProgress");
		assertFalse(progress.isShowing());
	}

	@Test
	public void smallCallsReachTheGame() throws Exception {
		jni("EnterZhengBa");
		jni("GetNowDate");
		// setSDKType is called directly, and SDK_WeiMi reaches the game as setPayMode 2.
		JniTestHelper.setSDKType(JniTestHelper.SDK_WeiMi);
		// The game receives a 1-based month: Calendar.MONTH is 0 for January, so a date in
		// February is expected as month 2.
		Calendar now = Calendar.getInstance();
		assertReached("ZhengBaEnterCallback", "setNowDate " + now.get(Calendar.YEAR) + " "
				+ (now.get(Calendar.MONTH) + 1) + " " + now.get(Calendar.DAY_OF_MONTH), "setPayMode 2");

		// A single Chinese character in an otherwise Latin string is enough for a true result.
		assertTrue(JniTestHelper.isContainChinese("lv3勇者"));
		assertFalse(JniTestHelper.isContainChinese("hero"));

		jni("moreGame");
		Intent browse = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals(Uri.parse("http://ads.example/"), browse.getData());
	}

	@Test
	public void logoViewDrawsTwelveFramesCentredThenIsDone() {
		LogoView view = new LogoView(game);
		view.setScreenSize(480, 320);
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
		// Thirteen draws cover frames 0 to 11 plus one more, and isAnimationDone becomes true only
		// after twelve frames have been drawn.
		for (int i = 0; i < 13; i++) {
			assertEquals(i >= 12, view.isAnimationDone());
			view.draw(canvas);
			// After the last frame the view keeps drawing it.
			Bitmap frame = view.mFrame[Math.min(i, 11)];
			// Each frame is centred on the 480x320 canvas, so a 100x60 frame would be drawn at
			// (240-50, 160-30) = (190,130).
			String drawn = "logo_fk_frame_" + Math.min(i, 11) + ".png at (" + (240 - frame.getWidth() / 2)
					+ "," + (160 - frame.getHeight() / 2) + ")";
			// The canvas shadow keeps a text log of all draws, and checking only its end looks at
			// the latest draw.
			assertTrue(((ShadowLegacyCanvas) Shadow.extract(canvas)).getDescription().endsWith(drawn));
		}
	}
}
