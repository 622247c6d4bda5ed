/*
 * Checks that StorageUtil keeps the play queue and current index where every instance can read
 * them, and that clearing removes both together.
 */
package com.zallelix.app.helper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zallelix.app.helper.data.model.MusicLibraryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilTest {

    @Test
    public void storesLoadsAndClearsTheQueueAndIndex() {
        MusicLibraryModel first = new MusicLibraryModel();
        first.mSongName = "Morning";
        first.mDuration = "215";
        MusicLibraryModel second = new MusicLibraryModel();
        second.mSongName = "Evening";
        List<MusicLibraryModel> queue = Arrays.asList(first, second);

        StorageUtil storageUtil = new StorageUtil(RuntimeEnvironment.getApplication());
        storageUtil.storeAudio(queue);
        storageUtil.storeAudioIndex(1);

        // a second instance reads the same file
        StorageUtil reader = new StorageUtil(RuntimeEnvironment.getApplication());
        // The list read back equals the stored one, in the same order.
        assertEquals(queue, reader.loadAudio());
        assertEquals(1, reader.loadAudioIndex());

        // Clearing through one instance is seen by the other, which then finds no queue and an
        // index of -1.
        reader.clearCachedAudioPlaylist();
        assertNull(storageUtil.loadAudio());
        assertEquals(-1, storageUtil.loadAudioIndex());
    }
}
