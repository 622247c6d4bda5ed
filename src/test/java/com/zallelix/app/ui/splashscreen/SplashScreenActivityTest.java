/*
 * Checks that the splash screen always moves on to the main screen and finishes. It stores a user
 * token only when the network is up. Each test starts TestBackend, builds the splash, and then
 * advances the main looper in small steps until a started activity appears.
 */
package com.zallelix.app.ui.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zallelix.app.TestBackend;
import com.zallelix.app.ui.main.MainActivity;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * This is the application context, so it reads the same default preferences the splash writes
     * to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** Launches the splash and lets time pass until it opens the next screen, which it returns. */
    private static Intent launch(SplashScreenActivity splash) throws InterruptedException {
        // Each round moves the main looper 100 ms forward and sleeps 20 ms of real time, so
        // replies on other threads can arrive. At most 500 rounds run, which is about 10 s of real
        // waiting and 50 s of looper time. peek leaves the intent queued for the get call below.
        for (int i = 0; i < 500 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // If nothing started within the cap, this returns null, and the caller's getComponent call
        // then throws.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void storesTheServersTokenThenOpensTheMainScreen() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = launch(splash);

        // The splash wrote a token it received before it moved on.
        assertFalse(SharedPref.getSharedPref(context).read("user_token").isEmpty());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkStoresNothingAndStillMovesOn() throws Exception {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = launch(splash);

        // With no network, no token is written, and reading the missing key gives the empty
        // string.
        assertEquals("", SharedPref.getSharedPref(context).read("user_token"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
