package com.game.jni;

/**
 * What JniTestHelper hands to the main activity's Handler in Message.obj.
 */
public class DialogMessage {
	public String title;
	public String msg;
	public int id;
	/**
	 * Sent to the billing SDK as its decimal string.
	 */
	public int price;
}
