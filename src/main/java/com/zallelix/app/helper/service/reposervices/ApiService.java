/*
 * Declares the backend's HTTP endpoints for Retrofit, which generates the implementation: every
 * method is a POST, form-encoded except the image upload, and the return type decides how it runs.
 * Call methods return an unstarted request to execute or enqueue, while Flowable methods need an
 * RxJava call adapter on the Retrofit instance and send the request when subscribed. Relative
 * paths resolve against the Retrofit base URL; the account methods give absolute URLs, which
 * replace that base. All but userToken send admin_token and user_token first, and every page value
 * travels as a string.
 */
package com.zallelix.app.helper.service.reposervices;

import com.zallelix.app.helper.data.response.AdMobResponse;
import com.zallelix.app.helper.data.response.AllSongsResponse;
import com.zallelix.app.helper.data.response.CategoryResponse;
import com.zallelix.app.helper.data.response.FavouriteResponse;
import com.zallelix.app.helper.data.response.FeedbackResponse;
import com.zallelix.app.helper.data.response.HomeResponse;
import com.zallelix.app.helper.data.response.LyricsResponse;
import com.zallelix.app.helper.data.response.SearchTermResponse;
import com.zallelix.app.helper.data.response.SignUpResponse;
import com.zallelix.app.helper.data.response.SingleCategoryResponse;
import com.zallelix.app.helper.data.response.UploadImageResponse;
import com.zallelix.app.helper.data.response.UserTokenResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * Sends only the two tokens, like getRecentPopularSearchTerm and adMobCredential, so the reply
     * cannot vary by user or page.
     */
    @FormUrlEncoded
    @POST("genre/all.php")
    Flowable<CategoryResponse> getAllCategory
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token);


    /**
     * A Call can run only once, so retrying needs clone(); each Call object yields a single
     * LyricsResponse.
     */
    @FormUrlEncoded
    @POST("track/one.php")
    Call<LyricsResponse> getLyrics(
            @Field("admin_token") String admin_token,
            @Field("user_token") String user_token,
            @Field("id") String id);


    /**
     * Differs from getHomeDataForAlbumsArtist only by the extra featured_page field; both post to
     * track/main.php.
     */
    @FormUrlEncoded
    @POST("track/main.php")
    Call<HomeResponse> getHomeData
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("featured_page") String featured_page,
                    @Field("user_id") String user_id,
                    @Field("page") String page);

    /**
     * Same endpoint without featured_page, as a Flowable, so the request fires on subscription and
     * again on each new subscription.
     */
    @FormUrlEncoded
    @POST("track/main.php")
    Flowable<HomeResponse> getHomeDataForAlbumsArtist
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("user_id") String user_id,
                    @Field("page") String page);


    /**
     * Page is a String here and in every paged method, so an Integer page key such as 2 must be
     * sent as "2".
     */
    @FormUrlEncoded
    @POST("album/all.php")
    Call<CategoryResponse> getAllAlbum
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("page") String page);

    /**
     * Same form as getAllAlbum against artist/all.php; neither sends user_id.
     */
    @FormUrlEncoded
    @POST("artist/all.php")
    Call<CategoryResponse> getAllArtists
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("page") String page);


    /**
     * Paged track list that includes user_id and is parsed into AllSongsResponse, not the
     * SingleCategoryResponse the other track lists use.
     */
    @FormUrlEncoded
    @POST("track/all.php")
    Call<AllSongsResponse> getAllSongs
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("user_id") String user_id,
                    @Field("page") String page);


    /**
     * Same path and fields as getSongsByGenre; only Call versus Flowable differs, so pick by how
     * the caller runs requests.
     */
    @FormUrlEncoded
    @POST("genre/tracks.php")
    Call<SingleCategoryResponse> getSingleCategorySongs
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("genre_id") String genre_id,
                    @Field("user_id") String user_id,
                    @Field("page") String page
            );

    /**
     * Unlike the paged track lists, the favourite and history reads send no page, so each reply is
     * whatever the server returns in one response.
     */
    @FormUrlEncoded
    @POST("favourite/by-user.php")
    Flowable<SingleCategoryResponse> getFavSongsByUser
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("user_id") String user_id
            );

    /**
     * Same field set as getFavSongsByUser, posted to recently-played/by-user.php.
     */
    @FormUrlEncoded
    @POST("recently-played/by-user.php")
    Flowable<SingleCategoryResponse> getHistoryOfUser
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("user_id") String user_id
            );

    /**
     * Search sends the query as searched plus page but no user_id; getAddSearchTerm posts the same
     * searched field.
     */
    @FormUrlEncoded
    @POST("search/tracks.php")
    Flowable<SingleCategoryResponse> getSearchSongs
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("searched") String searched,
             @Field("page") String page);


    /**
     * Absolute URL, so moving the account server means editing each absolute path in this
     * interface, not the Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/ac/api/user/forget-password.php")
    Flowable<SignUpResponse> forGotPassword(
            @Field("admin_token") String admin_token,
            @Field("user_token") String user_token,
            @Field("email") String email
    );

    /**
     * Registration sends type and social_id alongside username, email and gender; no password
     * field is part of this request.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/ac/api/user/registration.php")
    Flowable<SignUpResponse> signUp(
            @Field("admin_token") String admin_token,
            @Field("user_token") String user_token,
            @Field("type") String type,
            @Field("social_id") String social_id,
            @Field("username") String username,
            @Field("email") String email,
            @Field("gender") String gender
    );


    /**
     * Current password, new_password and confirm_password all go as plain form fields, keyed by
     * the account id.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/ac/api/user/update-password.php")
    Flowable<SignUpResponse> updatePassword(
            @Field("admin_token") String admin_token,
            @Field("user_token") String user_token,
            @Field("id") String id,
            @Field("password") String password,
            @Field("new_password") String new_password,
            @Field("confirm_password") String confirm_password
    );

    /**
     * Changes only username and gender for the given id; the profile image goes through
     * uploadImage instead.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/ac/api/user/update-profile.php")
    Flowable<SignUpResponse> updateProfile(
            @Field("admin_token") String admin_token,
            @Field("user_token") String user_token,
            @Field("id") String id,
            @Field("username") String username,
            @Field("gender") String gender
    );


    @Multipart
    @POST("https://api.backend.example/ac/api/user/upload-image.php")
    Flowable<UploadImageResponse> uploadImage(
            @Part("admin_token") RequestBody admin_token,
            @Part("user_token") RequestBody user_token,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part image
    );

    /**
     * Adding and removing a track use identical fields; both return FavouriteResponse, the status
     * type shared by every playlist, favourite and play-count change here.
     */
    @FormUrlEncoded
    @POST("track/add-to-playlist.php")
    Flowable<FavouriteResponse> getSingleSongAddToPlayList
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("track_id") String track_id,
                    @Field("playlist_id") String playlist_id,
                    @Field("user_id") String user_id
            );

    @FormUrlEncoded
    @POST("track/remove-from-playlist.php")
    Flowable<FavouriteResponse> getSongRemoveFromPlayList
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("track_id") String track_id,
                    @Field("playlist_id") String playlist_id,
                    @Field("user_id") String user_id
            );

    /**
     * Besides title and user_id this posts a separate id field, so callers must supply both
     * values.
     */
    @FormUrlEncoded
    @POST("playlist/add.php")
    Flowable<FavouriteResponse> getAddNewPlayList
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("title") String title,
                    @Field("id") String id,
                    @Field("user_id") String user_id
            );

    /**
     * The user's own playlists come back as a CategoryResponse, the type the paged album, artist
     * and playlist lists also use; no page is sent.
     */
    @FormUrlEncoded
    @POST("playlist/by-user.php")
    Flowable<CategoryResponse> getCreatedPlayListByUser
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("user_id") String user_id
            );

    /**
     * Same fields as getCreatedPlayListByUser, posted to playlist/saved-by-user.php.
     */
    @FormUrlEncoded
    @POST("playlist/saved-by-user.php")
    Flowable<CategoryResponse> getSavePlayListByUser
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("user_id") String user_id
            );

    /**
     * Unsave and save take the same playlist_id and user_id pair, so a toggle can call either with
     * identical arguments.
     */
    @FormUrlEncoded
    @POST("playlist/unsave.php")
    Flowable<FavouriteResponse> getUnSavePlayListByUser
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("playlist_id") String playlist_id,
                    @Field("user_id") String user_id
            );

    @FormUrlEncoded
    @POST("playlist/save.php")
    Flowable<FavouriteResponse> getSavePlayList
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("playlist_id") String playlist_id,
                    @Field("user_id") String user_id
            );

    /**
     * Deletion uses the same field pair as save and unsave.
     */
    @FormUrlEncoded
    @POST("playlist/delete.php")
    Flowable<FavouriteResponse> getDeletePlayList
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("playlist_id") String playlist_id,
                    @Field("user_id") String user_id
            );

    /**
     * Favourite add and remove mirror each other, each sending track_id and user_id.
     */
    @FormUrlEncoded
    @POST("favourite/add.php")
    Flowable<FavouriteResponse> getAddToFav
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("track_id") String track_id,
                    @Field("user_id") String user_id
            );

    @FormUrlEncoded
    @POST("favourite/remove.php")
    Flowable<FavouriteResponse> getRemoveFromFav
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("track_id") String track_id,
                    @Field("user_id") String user_id
            );

    /**
     * recently-played/add.php and track/played.php take identical fields, so both can be fired
     * with the same track_id and user_id.
     */
    @FormUrlEncoded
    @POST("recently-played/add.php")
    Flowable<FavouriteResponse> getRecentlyPlayed
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("track_id") String track_id,
                    @Field("user_id") String user_id
            );

    @FormUrlEncoded
    @POST("track/played.php")
    Flowable<FavouriteResponse> getInCreaseViewCount
            (
                    @Field("admin_token") String admin_token,
                    @Field("user_token") String user_token,
                    @Field("track_id") String track_id,
                    @Field("user_id") String user_id
            );


    /**
     * Unlike the Flowable playlist reads above, this paged list is a Call, and it sends user_id,
     * which getAllAlbum and getAllArtists do not.
     */
    @FormUrlEncoded
    @POST("playlist/all.php")
    Call<CategoryResponse> getALlPlayList
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("user_id") String user_id,
             @Field("page") String page);

    /**
     * The playlist, artist, album, tag and genre track reads differ only in path and id field
     * name; each is paged and includes user_id.
     */
    @FormUrlEncoded
    @POST("playlist/tracks.php")
    Flowable<SingleCategoryResponse> getSongsByPlayList
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("playlist_id") String playlist_id,
             @Field("user_id") String user_id,
             @Field("page") String page);

    @FormUrlEncoded
    @POST("artist/tracks.php")
    Flowable<SingleCategoryResponse> getSongsByArtist
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("artist_id") String artist_id,
             @Field("user_id") String user_id,
             @Field("page") String page);

    @FormUrlEncoded
    @POST("album/tracks.php")
    Flowable<SingleCategoryResponse> getSongsByAlbum
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("album_id") String album_id,
             @Field("user_id") String user_id,
             @Field("page") String page);

    @FormUrlEncoded
    @POST("tag/tracks.php")
    Flowable<SingleCategoryResponse> getSongsByTag
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("tag_id") String tag_id,
             @Field("user_id") String user_id,
             @Field("page") String page);

    /**
     * Flowable twin of getSingleCategorySongs; subscribing twice sends the request twice.
     */
    @FormUrlEncoded
    @POST("genre/tracks.php")
    Flowable<SingleCategoryResponse> getSongsByGenre
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("genre_id") String genre_id,
             @Field("user_id") String user_id,
             @Field("page") String page);


    /**
     * Feedback carries its own email field, separate from any account id, and returns
     * FeedbackResponse, which getAddSearchTerm reuses.
     */
    @FormUrlEncoded
    @POST("app-feedback/add.php")
    Flowable<FeedbackResponse> sendFeedBack
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("feedback") String feedback,
             @Field("email") String email);

    @FormUrlEncoded
    @POST("search/get.php")
    Flowable<SearchTermResponse> getRecentPopularSearchTerm
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("search/add.php")
    Flowable<FeedbackResponse> getAddSearchTerm
            (@Field("admin_token") String admin_token,
             @Field("user_token") String user_token,
             @Field("searched") String searched);


    /**
     * Login posts email and password as plain form fields and shares SignUpResponse with
     * registration, password reset and the profile calls.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/ac/api/user/login.php")
    Flowable<SignUpResponse> signIn(
            @Field("admin_token") String admin_token,
            @Field("user_token") String user_token,
            @Field("email") String email,
            @Field("password") String password);


    /**
     * Settings read needing only the tokens, parsed into AdMobResponse.
     */
    @FormUrlEncoded
    @POST("setting/all.php")
    Flowable<AdMobResponse> adMobCredential(
            @Field("admin_token") String admin_token,
            @Field("user_token") String user_token
    );

    /**
     * The only method without user_token: it sends ip_address, username and user_secret with
     * admin_token and returns a UserTokenResponse.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/ac/api/user-token/add.php")
    Flowable<UserTokenResponse> userToken(
            @Field("admin_token") String admin_token,
            @Field("ip_address") String ip_address,
            @Field("username") String username,
            @Field("user_secret") String user_secret
    );

}
