package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's script bridge. There is no script engine here: each script it is
 * given is logged under its own tag, which is what the game's scripts would receive.
 */
public class CocosJavascriptJavaBridge {
    public static final String TAG = "CocosJavascriptJavaBridge";

    /**
     * Logs the script, whereas the Cocos bridge evaluates it in the script engine.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
