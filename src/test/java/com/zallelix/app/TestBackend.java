/*
 * Robolectric test helper. start() launches one BackendServer and sets api.base.url before
 * RetrofitClient first builds its service, which reads that property only once; whileDown restarts
 * the server on the same port, so the cached client still reaches it. The other helpers pump the
 * main looper with a timeout, collect LiveData posts, and drive PagedLists and RecyclerViews.
 */
package com.zallelix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.w3engineers.ext.strom.App;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;
import com.zallelix.app.helper.util.NetworkUtil;
import com.zallelix.backend.BackendServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once on loopback and points the app at it, as the README's start
 * command does; loads its paged lists and shows them.
 */
public final class TestBackend {

    private static BackendServer sServer;

    private TestBackend() {
    }

    public static synchronized void start() throws IOException {
        if (sServer == null) {
            // Port 0 lets the system pick a free port; the property is set only here, so any later
            // restart must reuse that port.
            sServer = BackendServer.start(0);
            System.setProperty("api.base.url", "http://127.0.0.1:" + sServer.getPort() + "/ac/api/");
        }
    }

    /** Stops the stand-in, runs the action while it is down, then starts a fresh one on its port. */
    public static synchronized void whileDown(Callable<?> action) throws Exception {
        // start() must have run first, since sServer has to be set here.
        int port = sServer.getPort();
        sServer.stop();
        try {
            action.call();
        } finally {
            // This sits in finally, so the server comes back on the old port even when the action
            // throws.
            sServer = BackendServer.start(port);
        }
    }

    /** A user token the stand-in issued, asked for as the splash screen asks for it. */
    public static String token() throws IOException {
        start();
        // Blocks until the first emission and returns its data field as the token.
        return NetworkUtil.getUserTokenResponse("127.0.0.1").blockingFirst().data;
    }

    /** Stores a fresh token and the user id where the paged sources read them; returns the token. */
    public static String storeUser(int userId) throws IOException {
        String token = token();
        SharedPref prefs = SharedPref.getSharedPref(App.getContext());
        prefs.write("user_token", token);
        // Must run before a source loads, because each load reads these keys afresh.
        prefs.write("user_id", userId);
        return token;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms each; on timeout it returns quietly, so callers must check
        // the condition themselves.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs work that was posted just as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for the given time, to see that nothing (more) arrives. */
    public static void idleFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The values the LiveData gets from now on; its current one is left out. */
    public static <T> List<T> posts(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        // observeForever hands over the current value at once if one is set, so the list is
        // cleared after registering.
        data.observeForever(values::add);
        values.clear();
        return values;
    }

    /** The factory's items as a paged list in pages of five, observed so that it loads. */
    public static <T> LiveData<PagedList<T>> pagedList(DataSource.Factory<Integer, T> factory) {
        LiveData<PagedList<T>> live = new LivePagedListBuilder<>(factory, new PagedList.Config.Builder()
                .setEnablePlaceholders(false).setPageSize(5).build()).build();
        // LivePagedListBuilder loads only while the LiveData has an active observer; this empty
        // observer keeps it active.
        live.observeForever(list -> { });
        return live;
    }

    /** The list, observed, once its first page is in. */
    public static <T> PagedList<T> firstPage(LiveData<PagedList<T>> live) throws InterruptedException {
        live.observeForever(list -> { });
        // Returns whatever value is present after the ten-second limit, which may still be null or
        // empty.
        idleUntil(() -> live.getValue() != null && !live.getValue().isEmpty());
        return live.getValue();
    }

    /** Reads on at the end of the list, as scrolling does, until it holds count items or a page adds none. */
    public static void readTo(PagedList<?> list, int count) throws InterruptedException {
        while (list.size() < count) {
            int before = list.size();
            // Touching the last item makes the PagedList ask its source for the next page; the
            // list must already hold its first page.
            list.loadAround(before - 1);
            idleUntil(() -> list.size() > before);
            // If the list did not grow within the wait, the source gave no page (for example after
            // it hit a null list), so the loop ends.
            if (list.size() == before) return;
        }
    }

    /** A list of the adapter's rows in the activity, measured and laid out at 480 x 1600. */
    public static RecyclerView laidOut(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out at an exact 480 by 1600 makes the RecyclerView bind its rows
        // without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }
}
