/*
 * Calls each NetworkUtil request against the backend and blocks on its first emission. It checks
 * the account, catalogue and per-user endpoints, and how bad input, an unknown token and a missing
 * network are reported. Each test takes a fresh token in setUp. The action test reads each
 * affected list back after every change, so its calls depend on running in the order written.
 */
package com.zallelix.app.helper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zallelix.app.R;
import com.zallelix.app.TestBackend;
import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.data.response.CategoryResponse;
import com.zallelix.app.helper.data.response.FavouriteResponse;
import com.zallelix.app.helper.data.response.HomeResponse;
import com.zallelix.app.helper.data.response.SignUpResponse;
import com.zallelix.app.helper.data.response.SingleCategoryResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    private String token;
    /** Per-user state on the stand-in is keyed by the user id sent, so each test has its own. */
    private final String userId = "u" + UUID.randomUUID();

    @Before
    public void setUp() throws Exception {
        // A fresh token before each test, which every request below sends.
        token = TestBackend.token();
    }

    private static List<String> songNames(SingleCategoryResponse response) {
        List<String> names = new ArrayList<>();
        for (MusicLibraryModel song : response.modelList) names.add(song.getSongName());
        return names;
    }

    private static List<String> titles(CategoryResponse response) {
        List<String> titles = new ArrayList<>();
        for (CategoryModel item : response.modelList) titles.add(item.title);
        return titles;
    }

    /**
     * Wraps a string as a text/plain part for the multipart image upload.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Test
    public void accountCallsRegisterSignInResetAndUpdate() {
        // The random user id makes the email unique, so sign-up does not clash with an earlier
        // run.
        String email = userId + "@example.com";
        // sign-up forwards by position: type, social id (the password), user name, email, gender
        assertEquals(200, NetworkUtil.getSignUpResponse("1", "secret1", "Ana", email, "2", token).blockingFirst().statusCode);
        // Signs in with the email and password given at sign-up; the returned id is used by the
        // calls that follow.
        SignUpResponse signIn = NetworkUtil.getSignInResponse(email, "secret1", token).blockingFirst();
        assertEquals(email, signIn.userDataModel.email);
        String id = String.valueOf(signIn.userDataModel.id);

        assertEquals(email, NetworkUtil.getForgotPassword(email, token).blockingFirst().userDataModel.email);
        // update profile forwards by position: token, id, user name, gender
        assertEquals("Ana Lee", NetworkUtil.getUpdateProfile(token, id, "Ana Lee", "2").blockingFirst().userDataModel.userName);

        // Takes the old password and then the new one twice. Afterwards the old password is
        // refused with 401 and the new one is accepted.
        assertEquals(200, NetworkUtil.getUpdatePassword(id, "secret1", "secret2", "secret2", token).blockingFirst().statusCode);
        assertEquals(401, NetworkUtil.getSignInResponse(email, "secret1", token).blockingFirst().statusCode);
        assertEquals(200, NetworkUtil.getSignInResponse(email, "secret2", token).blockingFirst().statusCode);

        MultipartBody.Part image = MultipartBody.Part.createFormData("image", "me.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        // The stored image name is built from the user id and the uploaded file name.
        assertEquals("user_" + id + "_me.png", NetworkUtil.getUploadImageResponse(text("admin"), text(token), text(id), image)
                .blockingFirst().profileImageModel.image);
    }

    @Test
    public void catalogueCallsFilterAndPageTheData() {
        assertEquals(Arrays.asList("Pop", "Electronic", "Folk", "Jazz"), titles(NetworkUtil.getAllCategory(token).blockingFirst()));
        // Genre, artist, album and tag calls take the token, the filter id, the user id and a page
        // number, here page 1.
        assertEquals(Arrays.asList("Glowstick Sermon", "Kilowatt Heart", "Idle Loop", "Cold Boot"),
                songNames(NetworkUtil.getSongsByGenre(token, "2", userId, "1").blockingFirst()));
        assertEquals(Arrays.asList("Blue Hour", "Walking Bassline"),
                songNames(NetworkUtil.getSongsByArtist(token, "6", userId, "1").blockingFirst()));
        assertEquals(Arrays.asList("Idle Loop", "Cold Boot"),
                songNames(NetworkUtil.getSongsByAlbum(token, "3", userId, "1").blockingFirst()));
        assertEquals(Arrays.asList("Glowstick Sermon", "Kilowatt Heart"),
                songNames(NetworkUtil.getSongsByTag(token, "2", userId, "1").blockingFirst()));
        // the search text is matched in titles, artists, albums, genres and tags
        assertEquals(Arrays.asList("Lighthouse Keeper", "Rope and Rigging"),
                songNames(NetworkUtil.getSearchSongs("light", "1", token).blockingFirst()));

        // six songs in pages of five
        assertEquals(Arrays.asList("Lighthouse Keeper"), songNames(NetworkUtil.getSongsByPlayListId(token, "3", userId, "2").blockingFirst()));
        // Page 3 lies past playlist 3's six songs and comes back with a null list rather than an
        // empty one.
        assertNull(NetworkUtil.getSongsByPlayListId(token, "3", userId, "3").blockingFirst().modelList);

        // Page 2 of the home data starts at the sixth featured playlist, and featuredPage holds
        // the key of the page after it.
        HomeResponse home = NetworkUtil.getHomeDataForAlbumsArtist(token, userId, "2").blockingFirst();
        assertEquals("Jazz Corner", home.mHomeModel.featuredPlayList.get(0).title);
        assertEquals("3", home.mHomeModel.featuredPage);
        assertEquals("BANNER_UNIT_ID", NetworkUtil.getAdMobResponse(token).blockingFirst().settingModel.bannerUnitId);
    }

    @Test
    public void actionCallsShowInTheListsAfterwards() {
        // Song 4, Kilowatt Heart, becomes the user's only favourite; removing it leaves a null
        // list.
        NetworkUtil.getAddToFav(token, "4", userId).blockingFirst();
        assertEquals(Arrays.asList("Kilowatt Heart"), songNames(NetworkUtil.getFavSongsByUser(token, userId).blockingFirst()));
        NetworkUtil.getRemoveFromFav(token, "4", userId).blockingFirst();
        assertNull(NetworkUtil.getFavSongsByUser(token, userId).blockingFirst().modelList);

        // a new playlist starting with song 1, then song 3 added and song 1 removed
        FavouriteResponse created = NetworkUtil.getAddNewPlayList(token, "Road Trip", "1", userId).blockingFirst();
        // The new playlist's id from the reply is used by every following playlist call.
        String playlistId = created.favouriteModel.playlistId;
        assertEquals(Arrays.asList("Road Trip"), titles(NetworkUtil.getMyCreatedPlaylistByUser(token, userId).blockingFirst()));
        NetworkUtil.getSingleSongAddToPlayList(token, "3", playlistId, userId).blockingFirst();
        NetworkUtil.getSongRemoveFromPlayList(token, "1", playlistId, userId).blockingFirst();
        // Song 3 is Glowstick Sermon; it is the only song left after song 1 is removed.
        assertEquals(Arrays.asList("Glowstick Sermon"), songNames(NetworkUtil.getSongsByPlayListId(token, playlistId, userId, "1").blockingFirst()));
        NetworkUtil.getDeletePlaylist(token, playlistId, userId).blockingFirst();
        assertNull(NetworkUtil.getMyCreatedPlaylistByUser(token, userId).blockingFirst().modelList);

        // Saving catalogue playlist 2 puts it in the user's saved list with its save flag set to
        // 1.
        NetworkUtil.getSavePlaylist(token, "2", userId).blockingFirst();
        CategoryResponse saved = NetworkUtil.getSavePlaylistByUser(token, userId).blockingFirst();
        assertEquals(Arrays.asList("Late Night Drive"), titles(saved));
        assertEquals(1, saved.modelList.get(0).save);
        NetworkUtil.getUnSavePlaylistByUser(token, "2", userId).blockingFirst();
        assertNull(NetworkUtil.getSavePlaylistByUser(token, userId).blockingFirst().modelList);

        // Song 11 is played first and song 7 second, yet history lists song 7 (Lighthouse Keeper)
        // first, so the newest play leads.
        NetworkUtil.getRecentlyPlayedAudio(token, "11", userId).blockingFirst();
        NetworkUtil.getRecentlyPlayedAudio(token, "7", userId).blockingFirst();
        assertEquals(Arrays.asList("Lighthouse Keeper", "Blue Hour"), songNames(NetworkUtil.getHistoryByUser(token, userId).blockingFirst()));

        assertEquals(200, NetworkUtil.getIncreaseViewCount(token, "5", userId).blockingFirst().statusCode);
        assertEquals(200, NetworkUtil.giveFeedBack(token, "Great app", userId + "@example.com").blockingFirst().statusCode);
        // The user id in the term keeps it apart from terms added in other runs, so it must come
        // back as the newest recent term.
        NetworkUtil.getAddSearchSongs(token, "harbour " + userId).blockingFirst();
        assertEquals("harbour " + userId, NetworkUtil.getRecentPopularSearchTerm(token).blockingFirst().mSearchTermModel.recentTerms.get(0));
    }

    @Test
    public void badInputNoNetworkAndUnknownTokensAreRefused() {
        Context context = RuntimeEnvironment.getApplication();
        // Null input is refused before any request, with the invalid_data string as the error
        // message.
        NetworkUtil.getForgotPassword(null, token).test().assertErrorMessage(context.getString(R.string.invalid_data));
        NetworkUtil.getSignInResponse(null, null, token).test().assertErrorMessage(context.getString(R.string.invalid_data));
        NetworkUtil.getUserTokenResponse(null).test().assertErrorMessage("Couldn't get the ip address");

        // An unknown token is not an error: the reply arrives and carries status 401.
        assertEquals(401, NetworkUtil.getAllCategory("never-issued").blockingFirst().statusCode);

        // With no active network the call fails with the internet_connection message instead of
        // sending a request.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NetworkUtil.getAllCategory(token).test().assertErrorMessage(context.getString(R.string.internet_connection));
    }
}
