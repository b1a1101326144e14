/*
 * Stand-in for the egame billing SDK (not rebuilt here): how a payment's outcome is reported.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {

	void paySuccess(Map params);

	void payFailed(Map params, int errorCode);

	void payCancel(Map params);
}
