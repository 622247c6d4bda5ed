/*
 * Checks two behaviours of the main screen. Starting it starts ExitService, and removing the task
 * then stops that service and finishes the activity. The small player view is shown only when a
 * stored audio queue exists and the stored index points inside it.
 */
package com.zallelix.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zallelix.app.helper.data.UtilityClass;
import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.service.ExitService;
import com.zallelix.app.helper.util.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void removingTheTaskStopsTheExitServiceAndClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first service the activity started is expected to be ExitService. Its intent is
        // reused to build the service below.
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(ExitService.class.getName(), started.getComponent().getClassName());

        // startCommand(0, 1) passes no flags and start id 1, so the service is running before the
        // task is removed.
        ExitService service = Robolectric.buildService(ExitService.class, started).create().startCommand(0, 1).get();
        service.onTaskRemoved(new Intent(main, MainActivity.class));

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(main.isFinishing());
    }

    @Test
    public void smallPlayerShowsOnlyWithAQueueAndAnIndexInsideIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View smallPlayer = new View(main);
        StorageUtil storageUtil = new StorageUtil(main);

        UtilityClass.checkSmallMediaPlayerVisibility(smallPlayer);
        // With nothing stored yet, there is no queue and the player stays hidden.
        assertEquals(View.GONE, smallPlayer.getVisibility());

        // With a queue of two tracks the valid indexes are 0 and 1, so index 1 shows the player.
        storageUtil.storeAudio(Arrays.asList(new MusicLibraryModel(), new MusicLibraryModel()));
        storageUtil.storeAudioIndex(1);
        UtilityClass.checkSmallMediaPlayerVisibility(smallPlayer);
        assertEquals(View.VISIBLE, smallPlayer.getVisibility());

        // Index 2 is one past the end of the two-item queue, so the player is hidden again.
        storageUtil.storeAudioIndex(2);
        UtilityClass.checkSmallMediaPlayerVisibility(smallPlayer);
        assertEquals(View.GONE, smallPlayer.getVisibility());
    }
}
