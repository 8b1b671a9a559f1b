package com.cocos.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Cocos engine's helper: one game thread that runs what is queued on it, in order.
 */
public class CocosHelper {
    private static final ExecutorService GAME_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GameThread");
        thread.setDaemon(true);
        return thread;
    });

    public static void runOnGameThread(Runnable runnable) {
        GAME_THREAD.execute(runnable);
    }
}
