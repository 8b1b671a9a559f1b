package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for the channel SDK's billing: there is no billing service here. Each order is logged
 * with its role and answered as unpaid.
 */
public class Payment {
    public static final String TAG = "Payment";
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    /**
     * Answers every order at once as failed, where QuickSDK opens the channel's payment.
     */
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(TAG, "pay " + orderInfo + " " + roleInfo);
        QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "no billing service");
    }
}
