/*
 * One static call hands Bugly the application context of the given activity, not the activity
 * itself, together with the app id, and passes false as the third, debug, argument.
 */
package com.cocos.game;

import android.app.Activity;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts Bugly's crash reporting for the application.
 */
public class BuglyAgent {
    public static void initSDK(Activity activity, String appId) {
        CrashReport.initCrashReport(activity.getApplicationContext(), appId, false);
    }
}
