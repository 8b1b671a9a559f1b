/*
 * Plays one session from start-up to logout. Each step calls the SDKUtil entry point the scripts
 * would call, then prints a heading followed by only the log lines added since the previous step,
 * filtered to the bridge and SDK tags, so the output reads as a per-step transcript. The login and
 * logout steps wait for their callback scripts first, because those scripts come from the game
 * thread.
 */
package com.cocos.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Set;

/**
 * The start example, not a test: Robolectric launches AppActivity and gives its window focus, then
 * this plays the scripts' part of one session and prints what the scripts and the SDK receive.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /**
     * Tags of the lines worth printing: the scripts the game receives and the SDK calls.
     */
    private static final Set<String> SHOWN = Set.of(CocosJavascriptJavaBridge.TAG, Sdk.TAG, User.TAG, Payment.TAG);
    /**
     * Number of log lines already printed; print starts from it and then moves it to the end, so
     * no line is shown twice.
     */
    private int shown;

    @Test
    public void playSession() throws Exception {
        // Focus is given up front, since the logout script is held back until the window has
        // focus.
        Robolectric.buildActivity(AppActivity.class).setup().windowFocusChanged(true);
        // Delivers the init success that Sdk.init posted, so the first print already shows init as
        // done.
        shadowOf(getMainLooper()).idle();
        print("start: Bugly app id " + CrashReport.getAppID() + ", SDK init done: " + SDKUtil.initResult);

        SDKUtil.GN_onSelectServer(new JSONObject("{\"userId\":\"10001\",\"zoneId\":\"1\",\"zoneName\":\"S1\"}"));
        print("select server: " + SDKUtil.serverID + " " + SDKUtil.serverName);
        SDKUtil.GN_accountLogin();
        AppActivityTest.awaitScript("window.NativeBridge.NG_SDKLoginCB");
        print("login");
        JSONObject role = new JSONObject("{\"zoneId\":\"1\",\"zoneName\":\"S1\",\"roleId\":\"r1\",\"roleName\":\"Li\","
                + "\"roleCTime\":1700000000,\"roleLevel\":\"1\",\"roleVIPLev\":\"0\",\"roleBalance\":\"0\",\"roleGuild\":\"\"}");
        SDKUtil.GN_onNewRole(role);
        print("new role");
        // The cheat field is what makes entering the game send a role report.
        SDKUtil.GN_onEnterGame(role.put("cheat", "0"));
        print("enter game");
        SDKUtil.GN_onLevelChanged(new JSONObject("{\"curr_level\":\"2\"}"));
        print("level change");
        // productPrice must be a whole number, or GN_onCallOF throws; here 6 becomes count 600.
        SDKUtil.GN_onCallOF(new JSONObject("{\"productName\":\"60 gems\",\"productId\":\"gem60\",\"productPrice\":\"6\","
                + "\"userId\":\"10001\",\"roleName\":\"Li\",\"roleId\":\"r1\",\"roleLevel\":\"2\",\"serverId\":\"1\","
                + "\"serverName\":\"S1\",\"srvDomain\":\"\",\"ext\":\"\",\"order_no\":\"order-1\",\"roleCreate\":\"1700000000\"}"));
        print("pay");
        SDKUtil.GN_accountLogout(new JSONObject());
        AppActivityTest.awaitScript("window.NativeBridge.NG_Logout");
        print("logout");
    }

    private void print(String step) {
        System.out.println("== " + step);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(shown, logs.size())) {
            if (SHOWN.contains(item.tag)) System.out.println("   " + item.tag + ": " + item.msg);
        }
        shown = logs.size();
    }
}
