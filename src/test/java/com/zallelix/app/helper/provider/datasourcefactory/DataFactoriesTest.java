/*
 * Builds each paged data source factory against the backend and checks three things: the item
 * names it pages through, the status each source posts, and how a source behaves past its last
 * page, on failure and on retry. Before every test, a user with its token and a category id are
 * written to shared preferences; the tests that overwrite these keys show that the sources read
 * them. Replies arrive on other threads, so the tests wait with the idle helpers and collect the
 * callback keys in a thread-safe list.
 */
package com.zallelix.app.helper.provider.datasourcefactory;

import static com.zallelix.app.TestBackend.idleFor;
import static com.zallelix.app.TestBackend.idleUntil;
import static com.zallelix.app.TestBackend.pagedList;
import static com.zallelix.app.TestBackend.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.w3engineers.ext.strom.App;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;
import com.zallelix.app.TestBackend;
import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.provider.datasource.AllSongsDataSource;
import com.zallelix.app.helper.provider.datasource.ArtistViewAllDataSource;
import com.zallelix.app.helper.provider.datasource.CategorySongDataSource;
import com.zallelix.app.helper.provider.datasource.FeaturedPlaylistPageDataSource;
import com.zallelix.app.helper.provider.datasource.HomePageDataSource;
import com.zallelix.app.helper.provider.datasource.PlaylistViewAllDataSource;
import com.zallelix.app.helper.provider.datasource.RecentAlbumViewAllDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataFactoriesTest {

    /**
     * The six featured playlists in server order; the featured and home factories must both page
     * through all six.
     */
    private static final String[] FEATURED = {"Morning Coffee", "Late Night Drive", "Deep Focus", "Sunday Folk",
            "Gym Rush", "Jazz Corner"};

    private SharedPref prefs;

    @Before
    public void setUp() throws Exception {
        // Stores user 11 with its token, so the data sources send a token the backend accepts.
        TestBackend.storeUser(11);
        prefs = SharedPref.getSharedPref(App.getContext());
        // CategorySongDataSource pages the category under this key; category 2 holds the four
        // songs expected below.
        prefs.write("category_id", "2");
    }

    /** Reads the factory's list to its expected end and checks its names and the posted status. */
    @SuppressWarnings("unchecked")
    private static void assertPages(DataSource.Factory<Integer, ?> factory, LiveData<Boolean> status,
                                    String... expected) throws Exception {
        // Subscribes to the status before the factory is built, so the post from the first page
        // load is not missed.
        List<Boolean> statuses = posts(status);
        PagedList<?> list = TestBackend.firstPage(pagedList((DataSource.Factory<Integer, Object>) factory));
        // Further pages load only as the list is read, so it is read up to the expected count
        // before the names are collected.
        TestBackend.readTo(list, expected.length);
        List<String> names = new ArrayList<>();
        for (Object item : list) {
            // Artist, playlist and album items are CategoryModel and carry a title; songs are
            // MusicLibraryModel.
            names.add(item instanceof CategoryModel ? ((CategoryModel) item).title : ((MusicLibraryModel) item).getSongName());
        }
        assertEquals(Arrays.asList(expected), names);
        // Exactly one true is expected even after several pages load, so only the first page load
        // posts a status.
        assertEquals(Collections.singletonList(true), statuses);
    }

    @Test
    public void eachFactoryPagesItsEndpoint() throws Exception {
        assertPages(new ArtistViewAllDataFactory(), ArtistViewAllDataSource.getArtistStatus(),
                "Mira Solenne", "Paper Lantern Club", "Odo Karst", "Velvet Harbour", "Tamsin Vale", "Static Orchard");
        assertPages(new CategorySongDataFactory(), CategorySongDataSource.getSingleCategorySongsStatus(),
                "Glowstick Sermon", "Kilowatt Heart", "Idle Loop", "Cold Boot");
        // a second page that ignored the featured_page of the first reply would repeat the first
        assertPages(new FeaturedPlaylistPageDataFactory(), FeaturedPlaylistPageDataSource.getFeaturedPlaylistStatus(), FEATURED);
        assertPages(new HomePageDataFactory(), HomePageDataSource.getFeaturedPlaylistStatus(), FEATURED);
        assertPages(new PlaylistViewAllDataFactory(), PlaylistViewAllDataSource.getAllPlaylistStatus(),
                "Morning Coffee", "Late Night Drive", "Deep Focus", "Sunday Folk", "Gym Rush", "Jazz Corner",
                "Hidden Gems");
        assertPages(new RecentAlbumViewAllDataFactory(), RecentAlbumViewAllDataSource.getRecentAlbumStatus(),
                "Low Tide Letters", "Neon Almanac", "Quiet Machines", "Harbour Lights", "Fieldnotes",
                "Blue Hour Sessions");
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void pagingStopsAfterANullPage() throws Exception {
        PageKeyedDataSource[] sources = {new AllSongsDataSource(), new ArtistViewAllDataSource(),
                new CategorySongDataSource(), new PlaylistViewAllDataSource(), new RecentAlbumViewAllDataSource()};
        // For each source above, in the same order, the first page key past its last page; loading
        // it returns no data.
        int[] pastTheEnd = {4, 3, 2, 3, 3};
        List<Object> nextKeys = new CopyOnWriteArrayList<>();
        // Keeps only the next-page key each reply hands back; a source that has reached its end
        // never calls this.
        PageKeyedDataSource.LoadCallback callback = new PageKeyedDataSource.LoadCallback() {
            @Override
            public void onResult(List data, Object adjacentPageKey) {
                nextKeys.add(adjacentPageKey);
            }
        };
        for (int i = 0; i < sources.length; i++) {
            sources[i].loadAfter(new PageKeyedDataSource.LoadParams<>(pastTheEnd[i], 5), callback);
        }
        // Gives any pending reply a second to arrive before asserting that none came.
        idleFor(1000);
        assertEquals(Collections.emptyList(), nextKeys);

        // a fresh source still answers page 1; the ones that saw the end send nothing
        new ArtistViewAllDataSource().loadAfter(new PageKeyedDataSource.LoadParams<>(1, 5), callback);
        // Sources that already loaded past their end stay stopped, even when asked for page 1
        // again.
        for (PageKeyedDataSource source : sources) source.loadAfter(new PageKeyedDataSource.LoadParams<>(1, 5), callback);
        // Waits for the fresh source's reply, then a while longer, so that a late reply from a
        // stopped source would still be caught.
        idleUntil(() -> !nextKeys.isEmpty());
        idleFor(500);
        // Page 1 of the fresh source hands back 2 as the next key.
        assertEquals(Collections.singletonList(2), nextKeys);
    }

    @Test
    public void aFailedFirstPagePostsFalseStatus() throws Exception {
        // A token the backend never issued makes the first page fail.
        prefs.write("user_token", "never-issued");
        List<Boolean> statuses = posts(ArtistViewAllDataSource.getArtistStatus());
        LiveData<PagedList<CategoryModel>> artists = pagedList(new ArtistViewAllDataFactory());
        idleUntil(() -> !statuses.isEmpty());

        assertEquals(Collections.singletonList(false), statuses);
        // The failed first page leaves an empty list, not a null one.
        assertTrue(artists.getValue().isEmpty());

        // a reply without its data object, as for a token the server never issued
        List<Boolean> songStatuses = posts(AllSongsDataSource.getAllSongsStatus());
        // Only the status is checked here, so the returned LiveData is not kept.
        pagedList(new AllSongsDataFactory());
        idleUntil(() -> !songStatuses.isEmpty());
        assertEquals(Collections.singletonList(false), songStatuses);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aLaterPageThatFailedLoadsOnRetry() throws Exception {
        AllSongsDataSource allSongs = new AllSongsDataSource();
        ArtistViewAllDataSource artists = new ArtistViewAllDataSource();
        CategorySongDataSource categorySongs = new CategorySongDataSource();
        FeaturedPlaylistPageDataSource featured = new FeaturedPlaylistPageDataSource();
        PlaylistViewAllDataSource playlists = new PlaylistViewAllDataSource();
        RecentAlbumViewAllDataSource albums = new RecentAlbumViewAllDataSource();
        List<Object> nextKeys = new CopyOnWriteArrayList<>();
        PageKeyedDataSource.LoadCallback callback = new PageKeyedDataSource.LoadCallback() {
            @Override
            public void onResult(List data, Object adjacentPageKey) {
                nextKeys.add(adjacentPageKey);
            }
        };
        // Requests made while the backend is down fail, and each source keeps its failed request
        // so that it can be retried.
        TestBackend.whileDown(() -> {
            for (PageKeyedDataSource source : new PageKeyedDataSource[]{allSongs, artists, categorySongs, featured,
                    playlists, albums}) {
                source.loadAfter(new PageKeyedDataSource.LoadParams<>(1, 5), callback);
            }
            // each failure toasts once its request is kept
            idleUntil(() -> ShadowToast.shownToastCount() == 6);
            return null;
        });
        // No failed page hands back a key.
        assertEquals(Collections.emptyList(), nextKeys);

        TestBackend.storeUser(11);
        // Each retry resends the page 1 request that failed.
        allSongs.retry();
        artists.retry();
        categorySongs.retry();
        featured.retry();
        playlists.retry();
        albums.retry();
        idleUntil(() -> nextKeys.size() == 6);
        // Every retried page 1 hands back 2 as the next key.
        assertEquals(Collections.nCopies(6, 2), nextKeys);
    }

    @Test
    public void anEmptyStoredCategoryIdSendsNoRequest() throws Exception {
        // An empty category id makes the source skip the request altogether.
        prefs.write("category_id", "");
        List<Boolean> statuses = posts(CategorySongDataSource.getSingleCategorySongsStatus());
        LiveData<PagedList<MusicLibraryModel>> songs = pagedList(new CategorySongDataFactory());
        // Waits a second, long enough for a sent request to have posted a status.
        idleFor(1000);

        // a request for category "" would come back without a list and post false
        assertEquals(Collections.emptyList(), statuses);
        assertTrue(songs.getValue().isEmpty());
    }
}
