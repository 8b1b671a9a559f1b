/*
 * Drives AppActivity under Robolectric and checks SDKUtil only through the Android log: the script
 * bridge logs each script under its own tag, and the SDK classes log each call. Every test starts
 * from a freshly set-up activity with SDKUtil's init flags cleared and the main looper idled.
 * Main-thread work is run by idling the looper. Game-thread work is awaited by polling the script
 * log, or by queueing a latch behind it on the single game thread.
 */
package com.cocos.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String LOGIN_CB = "window.NativeBridge.NG_SDKLoginCB(";
    private static final String LOGOUT = "window.NativeBridge.NG_Logout('{}')";

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        // SDKUtil's static state outlives each test in the same JVM, so these flags are reset
        // before every launch; the launch's own init sets initResult again.
        SDKUtil.initResult = false;
        SDKUtil.viewLoginInitTag = false;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Runs the init success that Sdk.init posted to the main looper during setup, so every
        // test starts with an initialised SDK.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void allowExit() {
        // assertExits installs a SecurityManager; removing it here keeps it from blocking exits in
        // later tests.
        System.setSecurityManager(null);
    }

    @Test
    public void startInitsBuglyAndSdk() {
        assertEquals(activity, SDKUtil.appActivity);
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertTrue(logs(Sdk.TAG).contains("init [" + activity + ", YOUR_PRODUCT_CODE, YOUR_PRODUCT_KEY]"));
        assertTrue(SDKUtil.initResult);
    }

    @Test
    public void loginSendsUserToScripts() throws Exception {
        SDKUtil.GN_accountLogin();
        JSONObject msg = loginMessage();
        assertEquals(1, msg.getInt("state"));
        assertEquals(1, msg.getInt("value2"));
    }

    @Test
    public void loginAskedBeforeInitStartsOnInit() throws Exception {
        SDKUtil.initResult = false;
        // Only created, never idled: the init success posted for this activity is still queued, so
        // initResult is still false when login is asked for.
        Robolectric.buildActivity(AppActivity.class).create();
        SDKUtil.GN_accountLogin();
        // Waiting until the game thread is empty shows the missing callback is not merely late.
        drainGameThread();
        assertFalse(scripts().stream().anyMatch(s -> s.startsWith(LOGIN_CB)));
        // Idling delivers the pending init success, which must start the login that was asked for
        // earlier.
        shadowOf(getMainLooper()).idle();
        loginMessage();
    }

    @Test
    public void logoutTellsScriptsOnceWindowHasFocus() throws Exception {
        Semaphore gameThreadBusy = new Semaphore(0);
        // Blocks the single game thread until release, so any script queued by login or logout
        // waits behind it.
        CocosHelper.runOnGameThread(gameThreadBusy::acquireUninterruptibly);
        SDKUtil.GN_accountLogin();
        SDKUtil.GN_accountLogout(new JSONObject());
        // loginMsg is already null on the calling thread while the game thread is still blocked.
        assertNull(SDKUtil.loginMsg);
        assertEquals("logout", last(logs(User.TAG)));
        gameThreadBusy.release();
        // After the release the login callback queued earlier still arrives, but the logout script
        // must wait until the window has focus.
        loginMessage();
        assertNoLogoutSent();
        controller.windowFocusChanged(true);
        awaitScript(LOGOUT);
    }

    @Test
    public void accountSwitchActsAsLogout() throws Exception {
        // Focus is given first, so a logout here is not held back waiting for focus.
        controller.windowFocusChanged(true);
        // A switch that carries no user must not count as a logout; the next one, with user u2,
        // must send it.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null);
        assertNoLogoutSent();
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
        awaitScript(LOGOUT);
    }

    @Test
    public void coldRestartRelaunchesBeforeExit() throws Exception {
        // The finishing state and the relaunch intent are checked only after the exit is caught,
        // so both must already be in place before exit(0).
        assertExits(() -> SDKUtil.restartGame(new JSONObject("{\"restartMode\":\"cold\"}")));
        assertTrue(activity.isFinishing());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), relaunch.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Only these two flags are compared, so any other flags on the intent do not fail the
        // test.
        assertEquals(flags, relaunch.getFlags() & flags);
    }

    @Test
    public void otherRestartModesLogOutAndMissingModeDoesNothing() throws Exception {
        controller.windowFocusChanged(true);
        // Both null and a JSON without restartMode must leave everything unchanged; any other
        // mode, here warm, must send the logout.
        SDKUtil.restartGame(null);
        SDKUtil.restartGame(new JSONObject());
        assertNoLogoutSent();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        SDKUtil.restartGame(new JSONObject("{\"restartMode\":\"warm\"}"));
        awaitScript(LOGOUT);
    }

    @Test
    public void paymentSendsOrderAndRole() throws Exception {
        JSONObject p = new JSONObject("{\"productName\":\"gem\",\"productId\":\"p1\",\"productPrice\":\"6\","
                + "\"userId\":\"u1\",\"roleName\":\"Li\",\"roleId\":\"r1\",\"roleLevel\":\"9\",\"serverId\":\"s1\","
                + "\"serverName\":\"S1\",\"srvDomain\":\"d\",\"ext\":\"x\",\"order_no\":\"o1\",\"roleCreate\":\"123\"}");
        SDKUtil.GN_onCallOF(p);
        // Price 6 must become count 600 (6 × 100) while amount stays 6, goodsDesc repeats the
        // product name, and vipLevel, gameBalance and partyName are fixed values that do not come
        // from the JSON.
        assertEquals("pay OrderInfo{cpOrderID=o1, goodsName=gem, goodsDesc=gem, count=600, amount=6, goodsID=p1, "
                + "extrasParams=x} GameRoleInfo{serverID=s1, serverName=S1, gameRoleName=Li, gameRoleID=r1, "
                + "gameUserLevel=9, vipLevel=1, gameBalance=5000, partyName=1, roleCreateTime=123}",
                last(logs(Payment.TAG)));
        p.put("productPrice", "6.5");
        // A fractional price cannot be parsed: the NumberFormatException escapes GN_onCallOF, and
        // no second pay line is logged.
        assertThrows(NumberFormatException.class, () -> SDKUtil.GN_onCallOF(p));
        assertEquals(1, logs(Payment.TAG).size());
    }

    @Test
    public void roleReportsCarryTheLastRole() throws Exception {
        JSONObject role = new JSONObject("{\"zoneId\":\"z1\",\"zoneName\":\"Zone1\",\"roleId\":\"r1\",\"roleName\":\"Li\","
                + "\"roleCTime\":1700000000,\"roleLevel\":\"3\",\"roleVIPLev\":\"2\",\"roleBalance\":\"10\",\"roleGuild\":\"g\"}");
        // A new role is reported with create=true; gameBalance and partyName in the report do not
        // come from roleBalance 10 or roleGuild g.
        SDKUtil.GN_onNewRole(role);
        assertTrue(last(logs(User.TAG)).startsWith("setGameRoleInfo create=true GameRoleInfo{serverID=z1, serverName=Zone1, "
                + "gameRoleName=Li, gameRoleID=r1, gameUserLevel=3, vipLevel=2, gameBalance=5000, partyName=无敌联盟, "
                + "roleCreateTime=1700000000,"));
        // Without a cheat field, entering the game only updates the stored roleName and reports
        // nothing.
        SDKUtil.GN_onEnterGame(role.put("roleName", "Wang"));
        assertEquals("Wang", SDKUtil.roleName);
        assertEquals(1, logs(User.TAG).size());
        // With a cheat field present, the same call sends a report with create=false.
        SDKUtil.GN_onEnterGame(role.put("cheat", "0"));
        assertTrue(last(logs(User.TAG)).startsWith("setGameRoleInfo create=false GameRoleInfo{serverID=z1"));
        // A level change reuses the last role, now named Wang, and replaces only the level, with
        // 31.
        SDKUtil.GN_onLevelChanged(new JSONObject("{\"curr_level\":\"31\"}"));
        assertTrue(last(logs(User.TAG)).startsWith("setGameRoleInfo create=false GameRoleInfo{serverID=z1, "
                + "serverName=Zone1, gameRoleName=Wang, gameRoleID=r1, gameUserLevel=31, vipLevel=2,"));
    }

    @Test
    public void playerAndServerShowInLaterReports() throws Exception {
        SDKUtil.GN_onUserIDUpdated(new JSONObject("{\"userID\":\"p7\"}"));
        assertEquals("p7", SDKUtil.userId);
        SDKUtil.GN_onSelectServer(new JSONObject("{\"userId\":\"p8\",\"zoneId\":\"z9\",\"zoneName\":\"Zone9\"}"));
        // A selection without zoneId still moves userId to p9, but later reports keep z9 and Zone9
        // from the first selection, not Zone10.
        SDKUtil.GN_onSelectServer(new JSONObject("{\"userId\":\"p9\",\"zoneName\":\"Zone10\"}"));
        assertEquals("p9", SDKUtil.userId);
        SDKUtil.GN_onLevelChanged(new JSONObject("{\"curr_level\":\"5\"}"));
        assertTrue(last(logs(User.TAG)).contains("{serverID=z9, serverName=Zone9,"));
    }

    @Test
    public void backPressAsksBeforeExit() {
        // Cancel must keep the activity; a second press opens a new dialog, and confirming must
        // call Sdk.exit, end the process and finish the activity.
        pressBack();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        pressBack();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertExits(() -> clickDialog(AlertDialog.BUTTON_POSITIVE));
        assertEquals("exit [" + activity + "]", last(logs(Sdk.TAG)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesSdk() {
        // Setup has already logged its own events, so only the lines added after this point are
        // compared.
        int before = logs(Sdk.TAG).size();
        Intent intent = new Intent("next");
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        Intent data = new Intent("result");
        controller.newIntent(intent).configurationChange(config);
        activity.onActivityResult(1, 2, data);
        activity.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        controller.pause().stop().restart().resume().pause().stop().destroy();
        String a = "[" + activity + "]";
        // Each forwarded event must reach Sdk exactly once and in delivery order, including the
        // restart sequence onRestart, onStart, onResume.
        assertEquals(List.of("onNewIntent [" + intent + "]", "onConfigurationChanged [" + config + "]",
                "onActivityResult [" + activity + ", 1, 2, " + data + "]", "onRequestPermissionsResult [3, [p], [0]]",
                "onPause " + a, "onStop " + a, "onRestart " + a, "onStart " + a, "onResume " + a, "onPause " + a,
                "onStop " + a, "onDestroy " + a), logs(Sdk.TAG).subList(before, logs(Sdk.TAG).size()));
    }

    @Test
    public void localStateAndLogs() throws Exception {
        SDKUtil.loginMsg = new JSONObject();
        // Deleting the account must clear the stored login message.
        SDKUtil.GN_deleteAccount(null);
        assertNull(SDKUtil.loginMsg);
        // The agreement dialog is shown through the main looper, so its log line appears only
        // after idling.
        SDKUtil.GN_showSDKAgreement(null);
        assertFalse(logs("SDKUtil").contains("showAgreementDialog: "));
        shadowOf(getMainLooper()).idle();
        assertTrue(logs("SDKUtil").contains("showAgreementDialog: "));
        // A non-numeric itemPrice must log no purchase, while the numeric one must.
        SDKUtil.GN_buyItemWithYB(new JSONObject("{\"itemName\":\"axe\",\"itemCount\":2,\"itemPrice\":\"x\"}"));
        SDKUtil.GN_buyItemWithYB(new JSONObject("{\"itemName\":\"sword\",\"itemCount\":2,\"itemPrice\":5}"));
        SDKUtil.GN_onQuestIDChanged(new JSONObject("{\"quest_id_end\":\"x\"}"));
        SDKUtil.GN_openCustomer(null);
        SDKUtil.GN_openCustomer(new JSONObject("{\"userId\":\"c1\"}"));
        List<String> logs = logs("SDKUtil");
        assertFalse(logs.contains("buyItemInMall:axe ,count:2"));
        assertTrue(logs.contains("buyItemInMall:sword ,count:2"));
        // The last SDKUtil line must be the one for userId c1.
        assertEquals("GN_openCustomer: c1", last(logs));
    }

    private void pressBack() {
        // Sends down and then up through dispatchKeyEvent, the path AppActivity overrides; idling
        // afterwards lets the dialog show.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }

    private static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs whatever the button's click posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the action with System.exit stopped, and checks that the action ends in exit(0). */
    private static void assertExits(ThrowingRunnable action) {
        // checkPermission is left empty so that everything else stays allowed, and only checkExit
        // refuses.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {}

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } catch (Throwable t) {
            while (t.getCause() != null) t = t.getCause();
            // The SecurityException may arrive wrapped by the code that called exit, so the
            // innermost cause is read; any other throwable fails this comparison.
            assertEquals("exit 0", t.getMessage());
            return;
        }
        // Reached only when the action returned without throwing.
        fail("the process was not ended");
    }

    private JSONObject loginMessage() throws Exception {
        String script = awaitScript(LOGIN_CB);
        // The script is LOGIN_CB, a quote, the JSON, then a quote and a parenthesis, so skipping
        // one character after the prefix and dropping the last two leaves only the JSON.
        JSONObject msg = new JSONObject(script.substring(LOGIN_CB.length() + 1, script.length() - 2));
        assertTrue(logs(User.TAG).contains(
                "login UserInfo{uid=" + msg.getString("userName") + ", token=" + msg.getString("sessionId") + "}"));
        return msg;
    }

    private void assertNoLogoutSent() throws InterruptedException {
        // The pause gives a logout sent in error time to be queued; draining then lets it reach
        // the log before the check.
        Thread.sleep(100);
        drainGameThread();
        assertFalse(scripts().contains(LOGOUT));
    }

    static String awaitScript(String prefix) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, because scripts arrive from the game
        // thread.
        for (int i = 0; i < 500; i++) {
            for (String script : scripts()) {
                if (script.startsWith(prefix)) return script;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the scripts never received " + prefix);
    }

    private static void drainGameThread() throws InterruptedException {
        // The game thread runs its tasks in order, so when this latch counts down, every task
        // queued before it has run.
        CountDownLatch done = new CountDownLatch(1);
        CocosHelper.runOnGameThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static List<String> scripts() {
        return logs(CocosJavascriptJavaBridge.TAG);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    private static String last(List<String> messages) {
        return messages.get(messages.size() - 1);
    }
}
