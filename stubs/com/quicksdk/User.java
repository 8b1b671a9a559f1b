package com.quicksdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel SDK's account service. Sign-in is a guest account: its uid is made at
 * the first login and kept for the install, its token is new at each login. Role reports are
 * logged, not sent.
 */
public class User {
    public static final String TAG = "User";
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    /**
     * Signs in at once with a stored guest uid and a fresh random token, without the channel login
     * UI that QuickSDK shows.
     */
    public void login(Activity activity) {
        SharedPreferences account = activity.getSharedPreferences("quicksdk_guest", Activity.MODE_PRIVATE);
        String uid = account.getString("uid", null);
        if (uid == null) {
            uid = "guest" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            account.edit().putString("uid", uid).apply();
        }
        UserInfo userInfo = new UserInfo(uid, UUID.randomUUID().toString());
        Log.d(TAG, "login " + userInfo);
        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        Log.d(TAG, "logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.d(TAG, "setGameRoleInfo create=" + isCreateRole + " " + roleInfo);
    }
}
