/*
 * Connects a Cocos game's JavaScript layer to the QuickSDK channel SDK on Android, with all state
 * held in static fields. The activity forwards its lifecycle and key events here, and they are
 * passed on to Sdk. Script-facing GN_ methods take JSON from JavaScript and call the User and
 * Payment APIs. The notifiers registered in initQkNotifiers push results back into JavaScript
 * through CocosJavascriptJavaBridge.evalString on the game thread. Every method reads the static
 * appActivity, so it must be assigned before onCreate runs. Logout and account switch both clear
 * loginMsg and can trigger a hot restart, which posts NG_Logout once the window has focus again.
 */
package com.cocos.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtil {
    private static final String TAG = "SDKUtil";
    private static final int REQUESTCODE = 0x0;
    /**
     * Replaced on every GN_onCallOF call and then read back key by key in that method.
     */
    static JSONObject czJsonParam;//充值参数，Javascript->Java
    /**
     * Set by LoginGame and set to null by onSDKLogout, GN_accountLogout and GN_deleteAccount.
     */
    static JSONObject loginMsg;//登录返回Java->Javascript
    static AppActivity appActivity;//引用AppActivity
    /**
     * Returned unchanged by getSDKPlatformID; no method in this class assigns it, so it keeps its
     * initial empty string unless code elsewhere sets it.
     */
    static String platformId = "";
    static String sdkUserId = ""; //sdk用户id
    /**
     * Written by GN_onUserIDUpdated (key "userID") and GN_onSelectServer (key "userId").
     */
    static String userId = ""; //cocoscreator Userid
    static String platformSData;
    /**
     * The role and server fields from here down are a cache filled by GN_onSelectServer,
     * GN_onNewRole and GN_onEnterGame. GN_onLevelChanged changes only roleLevel and reuses the
     * rest, so before any of these runs it reports the initial values ("" and "0", with roleCTime
     * 0).
     */
    static String roleId = ""; //角色id
    static String roleName = ""; //角色名称
    static String roleLevel = "0"; //角色等级
    static String roleBalance = ""; //游戏货币
    static String orderId = ""; //订单号
    static String cheatShow = ""; //外挂显示
    static String serverID = ""; //区服id
    static String serverName = ""; //区服名称
    static int rechargeAmount; //充值金额
    static String roleGuild = ""; //角色公会
    static String roleVIP = ""; //角色VIP等级
    static long roleCTime; //创建角色时间

    /**
     * initResult and viewLoginInitTag form a handshake: whichever of InitNotifier.onSuccess and
     * GN_accountLogin runs second starts User.login. If the script asks first, the flag is stored
     * and init success performs the login. If init finishes first, GN_accountLogin logs in at
     * once.
     */
    static Boolean initResult = false; // init是否回调成功
    static Boolean viewLoginInitTag = false;// 用户主动点击登录
    static Boolean loginSuccess = false;//是否已经登录成功

    /**
     * Checked by onSDKLogout; a restart happens only while it is true. GN_accountLogout,
     * GN_deleteAccount and onSDKLogout itself all set it to true.
     */
    static boolean logoutRestart = true;//登出是否要重新启动游戏true,false

    static Bundle instanceState = null;

    public static String getSDKPlatformID() {
        return platformId;
    }

    /**
     * The notifiers are registered before Sdk.init, so the init result reaches InitNotifier and
     * sets initResult.
     */
    public static void onCreate(Bundle status) {
        instanceState = status;
        BuglyAgent.initSDK(appActivity, "YOUR_BUGLY_APP_ID");
        // Orientation is set before the notifiers and init, so the SDK already has it when init
        // runs.
        QuickSDK.getInstance().setIsLandScape(true);//是否横屏
        initQkNotifiers();//初始化设置监听
        Sdk.getInstance().init(appActivity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        Sdk.getInstance().onCreate(appActivity);
    }

    /**
     * 设置监听
     */
    private static void initQkNotifiers() {
        // Each setter returns the QuickSDK instance, so all six notifiers are registered in one
        // chained expression.
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {

                    @Override
                    public void onSuccess() {

                        // initResult is set before the pending request is checked, so a
                        // GN_accountLogin that runs after this point logs in directly instead of
                        // relying on this callback.
                        initResult = true;
                        if (viewLoginInitTag) {
                            // The deferred login is posted to the UI thread, the same way
                            // GN_accountLogin starts it.
                            appActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    User.getInstance().login(appActivity);
                                }
                            });
                        }

                    }

                    // On failure initResult stays false, so a later GN_accountLogin only records
                    // the request and nothing logs in.
                    @Override
                    public void onFailed(String message, String trace) {

                    }
                })
                .setLoginNotifier(new LoginNotifier() {


                    // A null userInfo is ignored. Otherwise the UID and token go straight to the
                    // script layer through LoginGame.
                    public void onSuccess(UserInfo userInfo) {

                        if (userInfo != null) {
                            Log.i(TAG, "   userInfo : " + userInfo.toString()
                                    + "   getUID:" + userInfo.getUID());
                            LoginGame(userInfo.getUID(), userInfo.getToken());
                        }
                    }

                    // Login failure and cancel send nothing to JavaScript, so the script layer
                    // receives no NG_SDKLoginCB for these outcomes.
                    @Override
                    public void onFailed(String message, String trace) {}

                    @Override
                    public void onCancel() {}
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        // A logout from the SDK side ends up in onSDKLogout, which clears loginMsg
                        // and hot-restarts while logoutRestart is true.
                        onSDKLogout();
                    }

                    @Override
                    public void onFailed(String message, String trace) {

                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A switch is treated as a logout: the new account's userInfo is not
                        // forwarded, and the session ends the same way onSDKLogout ends it.
                        if (userInfo != null) {
                            onSDKLogout();
                        }
                    }

                    @Override
                    public void onFailed(String message, String trace) {}

                    @Override
                    public void onCancel() {}
                })
                .setPayNotifier(new PayNotifier() {
                    // Pay success, failure and cancel have empty bodies, so no payment result is
                    // passed to JavaScript from here.
                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {

                    }

                    @Override
                    public void onFailed(String cpOrderID, String message, String trace) {

                    }

                    @Override
                    public void onCancel(String cpOrderID) {

                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        // finish() closes the activity and System.exit(0) then ends the whole
                        // process, so nothing of the game keeps running after a confirmed exit.
                        appActivity.finish();
                        System.exit(0);
                    }

                    @Override
                    public void onFailed(String message, String trace) {

                    }
                });
    }


    /**
     * Sends the SDK login result to JavaScript. For suserid "123" and token "abc", str_msg is
     * {"userName":"123","sessionId":"abc","state":1,"value2":1}, and the evaluated script is
     * window.NativeBridge.NG_SDKLoginCB('{"userName":"123",...}'). The "" + prefix turns a null
     * argument into the text "null" rather than leaving the key out.
     */
    public static void LoginGame(final String suserid, final String token) {

        // The message is kept in the static loginMsg and serialized here, so a logout or another
        // login before the game-thread runnable runs does not change what it sends.
        loginMsg = new JSONObject();
        try {
            loginMsg.put("userName", "" + suserid);
            loginMsg.put("sessionId", "" + token);
            loginMsg.put("state", 1);
            loginMsg.put("value2", 1);

            final String str_msg = loginMsg.toString();
            // The JavaScript call is handed to the Cocos game thread, which is where script
            // evaluation runs, instead of running on whatever thread delivered the SDK callback.
            CocosHelper.runOnGameThread(new Runnable() {
                public void run() {
                    Log.v(TAG, "Run Here=====>  NG_SDKLoginCB:" + str_msg);
                    CocosJavascriptJavaBridge.evalString("window.NativeBridge.NG_SDKLoginCB('" + str_msg + "')");
                }
            });
        } catch (JSONException e) {
            // Every key is a literal and every value a String or int, so JSONObject.put has
            // nothing to reject and this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns false for every event, so touches are never marked as handled here.
     */
    public static boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Both exit paths go through exitGame: the channel's own dialog or the local confirmation
     * dialog.
     */
    public static void onBackPressed() {
        Log.i(TAG, "onBackPressed: ");
        exitGame();//用户点击返回
    }

    /*
     * 创建此方法并一定要返回true，否则界面物理返回按钮不生效
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first BACK press is acted on. Auto-repeat events from a held key have a repeat
        // count above 0 and fall through to return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Log.i(TAG, "onKeyDown: ");
            onBackPressed();
            return true;
        }

        return false;
    }

    /*
     * 创建此方法并一定要返回true，否则界面物理返回按钮不生效
     */
    public static boolean dispatchKeyEvent(KeyEvent event) {

        // Consumes the first BACK key-down without any other action. The exit flow itself is
        // started from onKeyDown through onBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            Log.i(TAG, "dispatchKeyEvent: ");
            return true;
        }
        return false;
    }


    /**
     * The lifecycle methods from here to onRequestPermissionsResult forward the matching activity
     * event to Sdk unchanged. onSaveInstanceState and onWindowFocusChanged are the exceptions:
     * their bodies are empty.
     */
    public static void onResume() {
        Sdk.getInstance().onResume(appActivity);
    }

    public static void onStart() {
        Sdk.getInstance().onStart(appActivity);

    }

    public static void onRestart() {
        Sdk.getInstance().onRestart(appActivity);
    }

    public static void onPause() {
        Sdk.getInstance().onPause(appActivity);
    }

    public static void onStop() {
        Sdk.getInstance().onStop(appActivity);
    }

    public static void onDestroy() {
        Sdk.getInstance().onDestroy(appActivity);
    }

    public static void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        Sdk.getInstance().onConfigurationChanged(newConfig);
    }

    public static void onSaveInstanceState(Bundle status) {

    }


    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(appActivity, requestCode, resultCode, data);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {

    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Sdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // -----------------------------以下可以为空，更具需求实现部分逻辑----------------------

    public static void onSDKLogout() {
        // loginMsg is cleared even when logoutRestart is false; in that case nothing else happens.
        loginMsg = null;
        if (logoutRestart) {
            JSONObject jsonObject = new JSONObject();
            try {
                // "hot" selects the in-process branch of restartGame. Only the exact value "cold"
                // relaunches the app.
                jsonObject.put("restartMode", "hot");
            } catch (JSONException e) {
                // The key and value are literals, so put has nothing to reject here.
                e.printStackTrace();
            }
            // logoutRestart stays true after the restart, so every later logout restarts the game
            // as well.
            logoutRestart = true;
            restartGame(jsonObject);

        }
    }

    /*
     * 重启游戏
     */
    public static void restartGame(JSONObject restartInfo) {
        Log.d(TAG, "restartGame - begin");
        // A null argument returns before any work is done.
        if (restartInfo == null) { return; }

        try {
            // getString throws when "restartMode" is absent. The catch at the end then only prints
            // the trace, and no restart of either kind happens.
            String restartMode = restartInfo.getString("restartMode");
            // Any value other than "cold", such as "hot", takes the else branch.
            if (restartMode != null && restartMode.equals("cold")) {
                // Cold restart order: finish the activity, start the launcher activity again in a
                // cleared new task, then kill the process. The new activity therefore starts in a
                // fresh process instead of reusing this one's static state.
                appActivity.finish();

                Intent launchIntent = appActivity.getBaseContext().getPackageManager().
                    getLaunchIntentForPackage(appActivity.getBaseContext().getPackageName());
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appActivity.startActivity(launchIntent);

                System.exit(0);
            } else {
                // Hot restart: a background thread checks every 1 ms whether the activity window
                // has focus. The first time it does, the thread posts
                // window.NativeBridge.NG_Logout('{}'), since msg is an empty JSONObject, to the
                // game thread and leaves the loop.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 等待窗口重新获得焦点后再通知脚本层登出
                            while (true) {
                                Thread.sleep(1);
                                synchronized (this) {
                                    if (appActivity.hasWindowFocus()) {
                                        Log.d(TAG, "Delay Logout");

                                        final JSONObject msg = new JSONObject();

                                        CocosHelper.runOnGameThread(new Runnable() {
                                            public void run() {
                                                String str_msg = msg.toString();
                                                Log.v(TAG, "Run Here=====>  NG_Logout:" + str_msg);
                                                CocosJavascriptJavaBridge.evalString("window.NativeBridge.NG_Logout('" + str_msg + "')");
                                            }
                                        });

                                        // The loop ends only here, after one NG_Logout has been
                                        // posted, or through the interrupt below.
                                        break;
                                    }
                                }
                            }
                        } catch (InterruptedException e) {
                            // If the thread is interrupted, the wait stops and NG_Logout is never
                            // posted.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void exitGame() {
        // 判断渠道是否需要展示退出游戏界面
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Log.i(TAG, "onClick: isShowExitDialog :true");
            // The channel draws its own exit UI. A confirmed exit is reported to the ExitNotifier
            // registered in initQkNotifiers, which finishes the activity and exits the process.
            Sdk.getInstance().exit(appActivity);
        }
        else {
            Log.i(TAG, "onClick: isShowExitDialog :false");
            // The fallback dialog is built on appActivity. Its confirm button calls the same
            // Sdk.exit, so both branches finish through the ExitNotifier.
            new AlertDialog.Builder(appActivity)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i(TAG, "onClick: 确定");
                            Sdk.getInstance().exit(appActivity);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only logs; the dialog closes and the game continues.
                            Log.i(TAG, "onClick: 取消");
                        }
                    })
                    .show();
        }
    }


    /*
     * 编辑框登录
     */
    public static void GN_accountLogin() {
        Log.i(TAG, "GN_accountLogin: 登录窗");
        // The request is recorded before initResult is checked. If init has not succeeded yet,
        // InitNotifier.onSuccess sees the flag and starts the login.
        viewLoginInitTag = true;
        // Example: the script calls this during init, so nothing happens here; when init later
        // succeeds, the notifier calls User.login. If init had already succeeded, the login is
        // posted to the UI thread right away.
        if (initResult) {
            appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().login(appActivity);
                }
            });
        }
    }

    /**
     * 登出账号
     */
    public static void GN_accountLogout(JSONObject createinfo) {
        // createinfo is not read. Setting logoutRestart here means that when
        // LogoutNotifier.onSuccess reports the logout, onSDKLogout performs the hot restart.
        loginMsg = null;
        logoutRestart = true;
        User.getInstance().logout(appActivity);
    }

    /**
     * @param "productName"   商品名称
     * @param "productId"	   商品ID
     * @param "productPrice"   商品价格(如1)
     * @param "userId"   玩家ID
     * @param "roleName"   角色昵称
     * @param "roleId"   角色ID
     * @param "roleLevel"   角色等级
     * @param "serverId"   服务器ID
     * @param "serverName"   服务器名
     * @param "srvDomain"   服务器域名
     * @param "ext"         扩展字段
     * @param "order_no"    游戏生成的订单号
     * @param "roleCreate"  角色创建时间
     */


    public static void GN_onCallOF(JSONObject p) {
        // Builds an order and role record from the script's recharge JSON and starts payment. The
        // result goes to PayNotifier, whose callbacks are empty.
        czJsonParam = p;

        //以下为cocos发送过来的参数
        String productName = "nullProductName";
        String productId = "nullProductId";
        String productPrice = "nullProductPrice";
        // These locals shadow the static roleName, roleId and roleLevel, so the cached role fields
        // are not changed by a recharge.
        String roleName = "NoName";
        String roleId = "";
        String roleLevel = "";
        String serverId = "NoSrvID";
        String serverName = "NoSrvName";
        String ext = "";
        String order_no = "";
        String roleCreate = "";

        Log.d(TAG, "rechargeMoney parameters:" + czJsonParam.toString());

        try {
            // All keys are read in one try, so the first missing key stops the reads. Example: if
            // "roleLevel" is missing, productName through roleId are taken from p, while serverId,
            // serverName, ext, order_no and roleCreate keep their defaults.
            productName = czJsonParam.getString("productName");
            productId = czJsonParam.getString("productId");
            productPrice = czJsonParam.getString("productPrice");
            roleName = czJsonParam.getString("roleName");
            roleId = czJsonParam.getString("roleId");
            roleLevel = czJsonParam.getString("roleLevel");
            serverId = czJsonParam.getString("serverId");
            serverName = czJsonParam.getString("serverName");
            // userId and srvDomain are read only to check that they exist; their values are
            // discarded, but a missing one still stops the reads that follow.
            czJsonParam.getString("userId");
            czJsonParam.getString("srvDomain");
            ext = czJsonParam.getString("ext");
            order_no = czJsonParam.getString("order_no");
            roleCreate = czJsonParam.getString("roleCreate");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);// 服务器名称
        gameRoleInfo.setGameRoleName(roleName);// 角色名称
        gameRoleInfo.setGameRoleID(roleId);// 角色id
        gameRoleInfo.setGameUserLevel(roleLevel);// 角色等级
        gameRoleInfo.setVipLevel("1");// vip等级
        gameRoleInfo.setGameBalance("5000"); // 元宝余额
        gameRoleInfo.setPartyName("1");// 工会名称
        gameRoleInfo.setRoleCreateTime(roleCreate);// 角色创建时间

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(order_no);
        orderInfo.setGoodsName(productName);
        orderInfo.setGoodsDesc(productName);
        // Count is the price times 100 and Amount is the price itself. For productPrice "6", count
        // is 600 and amount is 6. Integer.parseInt throws NumberFormatException, which is not
        // caught here, if the price is not a whole number such as "6.5" or still holds
        // "nullProductPrice".
        orderInfo.setCount(Integer.parseInt(productPrice) * 100);  // 单位分，
        orderInfo.setAmount(Integer.parseInt(productPrice)); // 价格 单位元
        orderInfo.setGoodsID(productId);
        orderInfo.setExtrasParams(ext);//扩展字段

        Payment.getInstance().pay(appActivity, orderInfo, gameRoleInfo);

    }

    /**
     * userID已获取
     * <p>
     * {
     * userID: id
     * }
     */
    public static void GN_onUserIDUpdated(JSONObject p) {
        try {
            // The key here is "userID", whereas GN_onSelectServer reads "userId".
            userId = p.getString("userID");
            Log.d(TAG, "userIDUpdated:" + userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 协议弹框入口，目前仅在主线程打印日志
     */
    public static void GN_showSDKAgreement(JSONObject p) {
        // The log line is posted to the main thread's looper; nothing else is done with p.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showAgreementDialog: ");
            }
        });
    }

    /**
     * 选服
     */

    public static void GN_onSelectServer(JSONObject p) {
        Log.d(TAG, "onSelectServer: " + p.toString());

        try {
            // The statics are updated one key at a time, and the catch is silent. If "zoneName" is
            // missing, userId and serverID take the new values while serverName keeps its old one.
            userId = p.getString("userId");
            serverID = p.getString("zoneId");
            serverName = p.getString("zoneName");
            Log.d(TAG, "onSelectServer: " + serverID + "," + serverName);
        } catch (JSONException e) {
        }


    }

    /**
     * 角色创建
     */

    public static void GN_onNewRole(JSONObject p) {
        try {
            // A missing key stops the updates partway through: earlier statics are already
            // changed, later ones keep the previous role's values, and setGameRoleInfo is not
            // called.
            serverID = p.getString("zoneId");
            serverName = p.getString("zoneName");
            roleId = p.getString("roleId");
            roleName = p.getString("roleName");
            roleCTime = p.getInt("roleCTime");
            roleLevel = p.getString("roleLevel");
            roleVIP = p.getString("roleVIPLev");
            roleBalance = p.getString("roleBalance");
            roleGuild = p.getString("roleGuild");
            Log.d(TAG, "onNewRole: " + serverID + "," + serverName + "," + roleId + "," + roleName + "," + roleCTime + "," + roleLevel + "," + roleBalance + "," + roleGuild);

            final GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(serverID);
            gameRoleInfo.setServerName(serverName);// 服务器名称
            gameRoleInfo.setGameRoleName(roleName);// 角色名称
            gameRoleInfo.setGameRoleID(roleId);// 角色id
            gameRoleInfo.setGameUserLevel(roleLevel);// 角色等级
            gameRoleInfo.setVipLevel(roleVIP);// vip等级
            gameRoleInfo.setGameBalance("5000"); // 元宝余额
            gameRoleInfo.setPartyName("无敌联盟");// 工会名称
            gameRoleInfo.setRoleCreateTime(roleCTime + "");// 角色创建时间
            gameRoleInfo.setPartyId("1100");// 工会id
            gameRoleInfo.setGameRoleGender("男");// 性别
            gameRoleInfo.setGameRolePower("38");// 角色战力
            gameRoleInfo.setPartyRoleId("11");// 角色在工会Id
            gameRoleInfo.setPartyRoleName("帮主");// 角色在工会名称
            gameRoleInfo.setProfessionId("38");// 角色职业Id
            gameRoleInfo.setProfession("法师");// 角色职业名称
            gameRoleInfo.setFriendlist("无");// 好友关系列表

            // The third argument is true here, while GN_onEnterGame and GN_onLevelChanged pass
            // false to the same call.
            User.getInstance().setGameRoleInfo(appActivity, gameRoleInfo, true);

        } catch (JSONException e) {
        }


    }

    /**
     * 进入游戏/角色登录
     */
    public static void GN_onEnterGame(JSONObject p) {
        // This log prints the values cached before p is read, so it shows the previous role.
        Log.d(TAG, "onEnterGame: " + serverID + "," + serverName + "," + roleId + "," + roleName + "," + roleCTime + "," + roleLevel + "," + roleBalance + "," + roleGuild);

        try {
            serverID = p.getString("zoneId");
            serverName = p.getString("zoneName");
            roleId = p.getString("roleId");
            roleName = p.getString("roleName");
            roleCTime = p.getInt("roleCTime");
            roleLevel = p.getString("roleLevel");
            roleVIP = p.getString("roleVIPLev");
            roleBalance = p.getString("roleBalance");
            roleGuild = p.getString("roleGuild");
            // "cheat" is read last. If it is missing, all role fields are already updated, but the
            // role report below is skipped.
            cheatShow = p.getString("cheat");
            Log.d(TAG, "onEnterGame: " + serverID + "," + serverName + "," + roleId + "," + roleName + "," + roleCTime + "," + roleLevel + "," + roleBalance + "," + roleGuild);
            Log.d("GN_onEnterGame", "cheatShow: " + cheatShow);

            final GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(serverID);
            gameRoleInfo.setServerName(serverName);// 服务器名称
            gameRoleInfo.setGameRoleName(roleName);// 角色名称
            gameRoleInfo.setGameRoleID(roleId);// 角色id
            gameRoleInfo.setGameUserLevel(roleLevel);// 角色等级
            gameRoleInfo.setVipLevel(roleVIP);// vip等级
            gameRoleInfo.setGameBalance("5000"); // 元宝余额
            gameRoleInfo.setPartyName("无敌联盟");// 工会名称
            gameRoleInfo.setRoleCreateTime(roleCTime + "");// 角色创建时间
            gameRoleInfo.setPartyId("1100");// 工会id
            gameRoleInfo.setGameRoleGender("男");// 性别
            gameRoleInfo.setGameRolePower("38");// 角色战力
            gameRoleInfo.setPartyRoleId("11");// 角色在工会Id
            gameRoleInfo.setPartyRoleName("帮主");// 角色在工会名称
            gameRoleInfo.setProfessionId("38");// 角色职业Id
            gameRoleInfo.setProfession("法师");// 角色职业名称
            gameRoleInfo.setFriendlist("无");// 好友关系列表
            User.getInstance().setGameRoleInfo(appActivity, gameRoleInfo, false);//上报用户游戏角色信息
        } catch (JSONException e) {
        }

    }

    /**
     * 角色升级 <p>
     * <p>
     * 角色升级再调这方法      例子        {"curr_level":"31"}
     */

    public static void GN_onLevelChanged(JSONObject p) {
        Log.d(TAG, "onLevelChanged: " + serverID + "," + serverName + "," + roleId + "," + roleName + "," + roleCTime + "," + roleLevel + "," + roleBalance + "," + roleGuild);
        Log.d(TAG, "onLevelChanged");
        try {
            // getInt also accepts a numeric string, so {"curr_level":"31"} and {"curr_level":31}
            // both give roleLevel "31". Every other reported field comes from the cache left by
            // the last GN_onNewRole or GN_onEnterGame.
            roleLevel = p.getInt("curr_level") + "";
            Log.d(TAG, "onLevelChanged: " + serverID + "," + serverName + "," + roleId + "," + roleName + "," + roleCTime + "," + roleLevel + "," + roleBalance + "," + roleGuild);

            final GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(serverID);
            gameRoleInfo.setServerName(serverName);// 服务器名称
            gameRoleInfo.setGameRoleName(roleName);// 角色名称
            gameRoleInfo.setGameRoleID(roleId);// 角色id
            gameRoleInfo.setGameUserLevel(roleLevel);// 角色等级
            gameRoleInfo.setVipLevel(roleVIP);// vip等级
            gameRoleInfo.setGameBalance("5000"); // 元宝余额
            gameRoleInfo.setPartyName("无敌联盟");// 工会名称
            gameRoleInfo.setRoleCreateTime(roleCTime + "");// 角色创建时间
            gameRoleInfo.setPartyId("1100");// 工会id
            gameRoleInfo.setGameRoleGender("男");// 性别
            gameRoleInfo.setGameRolePower("38");// 角色战力
            gameRoleInfo.setPartyRoleId("11");// 角色在工会Id
            gameRoleInfo.setPartyRoleName("帮主");// 角色在工会名称
            gameRoleInfo.setProfessionId("38");// 角色职业Id
            gameRoleInfo.setProfession("法师");// 角色职业名称
            gameRoleInfo.setFriendlist("无");// 好友关系列表
            User.getInstance().setGameRoleInfo(appActivity, gameRoleInfo, false);//角色升级，再上报一次
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*
     * 任务
     */
    public static void GN_onQuestIDChanged(JSONObject p) {
        try {
            // Both quest ids are read and discarded. A missing key only prints a stack trace.
            p.getInt("quest_id_end");
            p.getInt("quest_id_begin");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 商城购买
     */
    public static void GN_buyItemWithYB(JSONObject p) {
        // The item data is only logged; nothing is sent to the SDK. itemPrice is read and
        // discarded, so a missing "itemPrice" is still reported as a JSONException.
        String itemName;
        int itemCount;
        try {
            itemName = p.getString("itemName");
            itemCount = p.getInt("itemCount");
            p.getInt("itemPrice");
            Log.d(TAG, "buyItemInMall:" + itemName + " ,count:" + itemCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 删号：清除登录信息
     */

    public static void GN_deleteAccount(JSONObject p) {
        Log.d(TAG, "GN_showAgreementDialog");
        // Only local login state is reset. logoutRestart is set so that a later SDK logout still
        // triggers a hot restart.
        loginMsg = null;
        logoutRestart = true;
    }

    /**
     * 客服接口
     */

    public static void GN_openCustomer(JSONObject p) {
        // A null argument is ignored. optString returns "" for a missing key instead of throwing,
        // and this local userId shadows the static field.
        if (p == null) return;

        String userId = p.optString("userId");  // 用户id
        p.optString("roleJob"); // 角色职业
        p.optString("roleSex");// 角色性别
        Log.d(TAG, "GN_openCustomer: " + userId);
    }

    //好评相关
    public static void GN_getPraiseStatus(JSONObject p){}
    /**
     * This method and the two below it have empty bodies, so calls to them from the script layer
     * have no effect.
     */
    public static void GN_submitPraiseImage(JSONObject p){}

    // 初始化游戏用的native方法
    public static void GN_initNativeFunc() {}

    // 选择游戏模式
    public static void GN_selectGameMod(JSONObject p) {}
}
