/*
 * Exercises AllSongsViewModel in three ways: its paged all-songs list, its playlist and favourite
 * calls that post the server's reply to a LiveData, and those same calls with no network. A stored
 * user supplies each test's token, and a time-based user id keeps created playlists and favourites
 * apart. next() waits for the value a call posts.
 */
package com.zallelix.app.ui.allsongs;

import static com.zallelix.app.TestBackend.idleFor;
import static com.zallelix.app.TestBackend.idleUntil;
import static com.zallelix.app.TestBackend.posts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.zallelix.app.R;
import com.zallelix.app.TestBackend;
import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.data.response.FavouriteResponse;
import com.zallelix.app.helper.provider.datasource.AllSongsDataSource;
import com.zallelix.app.helper.util.NetworkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllSongsViewModelTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own view model and
     * LiveData.
     */
    private final AllSongsViewModel viewModel = new AllSongsViewModel();
    /**
     * Time-based, so that each run's playlists and favourites sit under a user of their own.
     */
    private final String userId = "u" + System.nanoTime();
    private String token;

    @Before
    public void setUp() throws Exception {
        // Stores user 7 and keeps the token the calls below send.
        token = TestBackend.storeUser(7);
    }

    /** The value the LiveData gets next. */
    private static <T> T next(LiveData<T> data) throws InterruptedException {
        // Collects the values the LiveData posts and runs the idle loop until the first one
        // arrives.
        List<T> values = posts(data);
        idleUntil(() -> !values.isEmpty());
        return values.get(0);
    }

    @Test
    public void allSongsLoadPageByPageAsTheListIsRead() throws Exception {
        List<Boolean> statuses = posts(AllSongsDataSource.getAllSongsStatus());
        // The paged list is read only after initDataSource has built the data source.
        viewModel.initDataSource();
        PagedList<MusicLibraryModel> songs = TestBackend.firstPage(viewModel.getAllSongsPagedList());
        // The first page holds five songs and posts a single true status.
        assertEquals(5, songs.size());
        assertEquals(Collections.singletonList(true), statuses);

        // Reading the list loads page after page until all twelve songs are in, in server order.
        TestBackend.readTo(songs, 12);
        List<String> names = new ArrayList<>();
        for (MusicLibraryModel song : songs) names.add(song.mSongName);
        assertEquals(Arrays.asList("Paper Boats", "Salt and Static", "Glowstick Sermon", "Kilowatt Heart",
                "Idle Loop", "Cold Boot", "Lighthouse Keeper", "Rope and Rigging", "Wildflower Index",
                "Morning Ledger", "Blue Hour", "Walking Bassline"), names);

        // reading past the last page brings nothing more
        songs.loadAround(11);
        // Waits long enough for a load, had one started, to add items.
        idleFor(500);
        assertEquals(12, songs.size());
    }

    @Test
    public void favouriteAndPlaylistCallsPostTheServersReply() throws Exception {
        // Each call posts its reply to a LiveData of its own, and next() returns that value.
        viewModel.addNewPlayList(token, "Road Trip", "1", userId);
        FavouriteResponse created = next(viewModel.addNewPlaylistLiveData);
        assertEquals("Playlist created", created.message);
        // The created playlist's id, which the add-song call below targets.
        String playlistId = created.favouriteModel.playlistId;

        viewModel.getSingleSongAddToPlayList(token, "3", playlistId, userId);
        FavouriteResponse added = next(viewModel.addSingleSongToMyPlaylistLiveData);
        assertEquals("Track added to playlist", added.message);
        assertEquals(playlistId, added.favouriteModel.playlistId);

        viewModel.getMyCreatedPlaylistByUser(token, userId);
        List<CategoryModel> mine = next(viewModel.createdPlaylistByUserLiveData).modelList;
        assertEquals(1, mine.size());
        assertEquals("Road Trip", mine.get(0).title);

        // Song 4 is added and then removed, so the user's favourites end as they began.
        viewModel.addSongToFav(token, "4", userId);
        assertEquals("Added to favourites", next(viewModel.addSongToFavLiveDataInAllSongs).message);
        viewModel.removeSongsFromFav(token, "4", userId);
        assertEquals("Removed from favourites", next(viewModel.removeSongFavLiveDataInAllSongs).message);

        // the catalogue's playlists stay as seeded for the other tests
        NetworkUtil.getDeletePlaylist(token, playlistId, userId).blockingFirst();
    }

    @Test
    public void withoutNetworkEachCallToastsTheErrorAndPostsNull() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network every call fails before reaching the server.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<Object> posted = new ArrayList<>();
        for (MutableLiveData<?> data : Arrays.asList(viewModel.addNewPlaylistLiveData,
                viewModel.addSingleSongToMyPlaylistLiveData, viewModel.createdPlaylistByUserLiveData,
                viewModel.addSongToFavLiveDataInAllSongs, viewModel.removeSongFavLiveDataInAllSongs)) {
            // One observer list for all five LiveData, so every post lands in a single list in
            // arrival order.
            data.observeForever(posted::add);
        }

        viewModel.addNewPlayList(token, "Road Trip", "1", userId);
        viewModel.getSingleSongAddToPlayList(token, "3", "1", userId);
        viewModel.getMyCreatedPlaylistByUser(token, userId);
        viewModel.addSongToFav(token, "4", userId);
        viewModel.removeSongsFromFav(token, "4", userId);
        // Waits until each of the five calls has posted.
        idleUntil(() -> posted.size() == 5);

        // A failed call posts null rather than a reply object.
        assertEquals(Arrays.asList(null, null, null, null, null), posted);
        // Each failure also shows one toast, carrying the internet_connection message.
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
