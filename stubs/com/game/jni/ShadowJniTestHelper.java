/*
 * Stand-in for the game's native library (C++, not rebuilt here): a Robolectric shadow of
 * JniTestHelper's natives. Robolectric turns the natives not named here into no-ops; those that
 * the Java code calls are recorded, each with its arguments, in the order they reach the game.
 */
package com.game.jni;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(JniTestHelper.class)
public class ShadowJniTestHelper {

	/** Each call that reached the game, as "name arg arg...". */
	public static final List<String> calls = new ArrayList<String>();

	private static void record(String name, Object... args) {
		StringBuilder call = new StringBuilder(name);
		for (Object arg : args) {
			call.append(' ').append(arg);
		}
		calls.add(call.toString());
	}

	@Implementation
	protected static void inputNameOver(String name) {
		record("inputNameOver", name);
	}

	@Implementation
	protected static void setPayMode(int _type) {
		record("setPayMode", _type);
	}

	@Implementation
	protected static void smsSuccessed() {
		record("smsSuccessed");
	}

	@Implementation
	protected static void smsFail() {
		record("smsFail");
	}

	@Implementation
	protected static void smsCancel() {
		record("smsCancel");
	}

	@Implementation
	protected static void ZhengBaEnterCallback() {
		record("ZhengBaEnterCallback");
	}

	@Implementation
	protected static void setNowDate(int year, int mon, int day) {
		record("setNowDate", year, mon, day);
	}

	@Resetter
	public static void reset() {
		calls.clear();
	}
}
