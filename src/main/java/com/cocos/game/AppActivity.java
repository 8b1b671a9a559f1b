/*
 * Hosts SDKUtil in the engine activity: onCreate stores the instance in SDKUtil.appActivity and
 * only then calls SDKUtil.onCreate. Every lifecycle, result, permission and focus callback runs
 * the superclass method first and then passes the same arguments to SDKUtil. Input is handled the
 * other way round: SDKUtil sees each key and touch before the superclass, and its return value
 * decides whether default handling runs at all. Back presses never reach the superclass.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cocos.lib.CocosActivity;

/**
 * The launcher activity. It hands itself to SDKUtil and forwards each lifecycle and input event to
 * the SDKUtil method of the same name.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned ahead of SDKUtil.onCreate, so that call and every later static SDKUtil call see
        // this instance; a newly created AppActivity overwrites the field.
        SDKUtil.appActivity = this;
        SDKUtil.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKUtil.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKUtil.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKUtil.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKUtil.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKUtil.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKUtil.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKUtil.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKUtil.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDKUtil.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SDKUtil.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // The exit flow replaces the default back handling, which would finish the activity.
    @Override
    public void onBackPressed() {
        SDKUtil.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuits: when SDKUtil.onKeyDown returns true the superclass never sees the key;
        // otherwise default handling supplies the result.
        return SDKUtil.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    // SDKUtil.dispatchKeyEvent consumes the back key-down without starting the exit flow, so the
    // key it consumes is handed to onKeyDown, which starts it.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (SDKUtil.dispatchKeyEvent(event)) {
            // The dispatch reports whatever onKeyDown returns, and super.dispatchKeyEvent is
            // skipped, so a key SDKUtil consumed never reaches the views.
            return onKeyDown(event.getKeyCode(), event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch that SDKUtil reports as handled never reaches the window's views.
        return SDKUtil.dispatchTouchEvent(event) || super.dispatchTouchEvent(event);
    }
}
