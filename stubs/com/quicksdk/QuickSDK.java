package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/**
 * Stand-in for the channel SDK's settings: it keeps the game's notifiers and the landscape flag.
 * This channel has no exit UI of its own.
 */
public class QuickSDK {
    private static final QuickSDK INSTANCE = new QuickSDK();

    private boolean isLandScape;
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static QuickSDK getInstance() {
        return INSTANCE;
    }

    public QuickSDK setIsLandScape(boolean isLandScape) {
        this.isLandScape = isLandScape;
        return this;
    }

    /**
     * Always false here, whereas QuickSDK tells, per channel, whether the channel shows its own
     * exit dialog.
     */
    public boolean isShowExitDialog() {
        return false;
    }

    public QuickSDK setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public QuickSDK setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public QuickSDK setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public QuickSDK setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    /** Account switches start in the channel's own UI; whoever plays that part reaches the game here. */
    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }
}
