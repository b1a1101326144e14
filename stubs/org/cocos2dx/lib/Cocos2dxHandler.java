/*
 * Stand-in for the cocos2d-x engine (not rebuilt here): only the nested message type is used.
 */
package org.cocos2dx.lib;

public class Cocos2dxHandler {

	public static class DialogMessage {
	}
}
