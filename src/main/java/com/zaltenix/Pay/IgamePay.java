/*
 * Routes purchase requests by integer id to EgamePay: Pay maps the id to a billing alias, hands it
 * to the SDK, and the SDK's listener forwards the outcome to zaltenixPay.sPayCallBack. The shared
 * instance holds the alias map, so init must run before Pay.
 */
package com.zaltenix.Pay;

import android.app.Activity;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton wrapper around EgamePay. Each outcome is reported through
 * zaltenixPay.sPayCallBack.PayCallback: 1 means success, 2 means failure, 3 means cancel.
 */
public class IgamePay {
    
    public static IgamePay mPay;
    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static IgamePay GetInstace(){
        if(mPay==null){
            mPay = new IgamePay();
        }
        return mPay;
    }
    Map<Integer,String> iGameCodeMap;
    Activity mActivity;    
    /**
     * Pay reads the map stored here, so calling Pay before this method fails on a null map.
     */
    public void init(Activity _activity,Map<Integer,String> _codeMap){
        mActivity =_activity;
        iGameCodeMap=_codeMap;
        EgamePay.init(_activity);

    }
    public void destory(){

    }
    public void Pay(Activity _activity,int _id,String _name){	
    	// An id that has no entry gives null, which the next check turns into a failure callback.
    	final String payAlias=iGameCodeMap.get(_id);
    	Log.v("igame","code is:"+payAlias);
    	// No billing alias for this id: report failure
    	if(payAlias==null||payAlias.length()==0){
            	 zaltenixPay.sPayCallBack.PayCallback(2);
            	 return;
        }
    	Map<String, String> payParams = new HashMap<String, String>();
        // The alias travels to the SDK under the toolsAlias key.
        payParams.put("toolsAlias", payAlias);
 		
 		/*
 		 * 参数_context:一般为当前游戏Activity
 		 * 参数_payparam:
 		 * 参数_payListener支付流程监听接口，接口类：EgamePayListener
 		 */
 		EgamePay.pay(_activity,payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map arg0) {
				//支付成功
                                zaltenixPay.sPayCallBack.PayCallback(1);
			}
			@Override
			public void payFailed(Map arg0, int errorInt) {
				// 支付失败,原因码errorInt
                                zaltenixPay.sPayCallBack.PayCallback(2);
                                // The error code is only logged, so the callback cannot tell one
                                // failure cause from another.
                                Log.v("igame","fail code:"+errorInt);
			}

			@Override
			public void payCancel(Map arg0) {
				zaltenixPay.sPayCallBack.PayCallback(3);
				//支付取消
			}
		});
    }

    
}
