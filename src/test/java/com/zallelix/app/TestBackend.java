package com.zallelix.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallelix.app.helper.util.NetworkUtil;
import com.zallelix.backend.BackendServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once on loopback and points the app at it, as the README's start
 * command does.
 */
public final class TestBackend {

    private static BackendServer sServer;

    private TestBackend() {
    }

    public static synchronized void start() throws IOException {
        if (sServer == null) {
            sServer = BackendServer.start(0);
            System.setProperty("api.base.url", "http://127.0.0.1:" + sServer.getPort() + "/ac/api/");
        }
    }

    /** A user token the stand-in issued, asked for as the splash screen asks for it. */
    public static String token() throws IOException {
        start();
        return NetworkUtil.getUserTokenResponse("127.0.0.1").blockingFirst().data;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
