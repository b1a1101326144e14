package com.zaltenix.Pay;

/**
 * Where IgamePay reports each payment's outcome: 1 success, 2 failure, 3 cancel.
 */
public class zaltenixPay {

    public interface PayCallBack {
        void PayCallback(int _state);
    }

    /**
     * One static receiver; assigning it replaces the previous one.
     */
    public static PayCallBack sPayCallBack;
}
