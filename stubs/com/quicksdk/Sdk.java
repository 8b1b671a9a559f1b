package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the channel SDK's entry point. Init succeeds and is reported later on the main
 * thread; exit is reported at once; each activity event is logged with what it carries.
 */
public class Sdk {
    public static final String TAG = "Sdk";
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    /**
     * Init always succeeds here and reports on the next main-loop turn, while QuickSDK's init can
     * report onFailed.
     */
    public void init(Activity activity, String productCode, String productKey) {
        log("init", activity, productCode, productKey);
        new Handler(Looper.getMainLooper()).post(() -> QuickSDK.getInstance().initNotifier.onSuccess());
    }

    public void exit(Activity activity) {
        log("exit", activity);
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) { log("onCreate", activity); }
    public void onStart(Activity activity) { log("onStart", activity); }
    public void onRestart(Activity activity) { log("onRestart", activity); }
    public void onResume(Activity activity) { log("onResume", activity); }
    public void onPause(Activity activity) { log("onPause", activity); }
    public void onStop(Activity activity) { log("onStop", activity); }
    public void onDestroy(Activity activity) { log("onDestroy", activity); }
    public void onNewIntent(Intent intent) { log("onNewIntent", intent); }
    public void onConfigurationChanged(Configuration newConfig) { log("onConfigurationChanged", newConfig); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }

    private static void log(String event, Object... args) {
        Log.d(TAG, event + " " + Arrays.deepToString(args));
    }
}
