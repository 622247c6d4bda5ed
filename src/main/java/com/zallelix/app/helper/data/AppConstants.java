/*
 * Gathers the app's fixed values into nested interfaces, each acting as a namespace: server
 * endpoints, ad-setting keys, status codes, defaults, preference, intent and bundle keys, and the
 * sign-up and tab numbers. Fields of an interface are implicitly public static final, and every
 * one here is built only from literals and other constants, so all are compile-time constants.
 * Nothing is held between calls except what callers keep; the one method builds fresh Glide image
 * options on each call.
 */
package com.zallelix.app.helper.data;

import com.zallelix.app.R;
import com.bumptech.glide.request.RequestOptions;

public class AppConstants {

    /**
     * Two kinds of endpoint live here: some are absolute, prefixed with ROOT_URL or MAIN_URL,
     * while the rest are bare relative paths with no host, which a caller has to join to a base
     * itself before use.
     */
    public interface ServerUrl {

        /**
         * FULL_IMAGE_URL and AUDIO_URL hold the same text; THUMB_IMAGE_URL is that same folder
         * with "thumb/" appended.
         */
        String FULL_IMAGE_URL = "https://api-host.example/ac/uploads/";
        String AUDIO_URL = "https://api-host.example/ac/uploads/";
        String THUMB_IMAGE_URL = "https://api-host.example/ac/uploads/thumb/";
        String MAIN_URL = "https://api-host.example/ac/";
        /**
         * ROOT_URL is MAIN_URL plus "api/", so USER_LOGIN resolves to MAIN_URL +
         * "api/user/login.php".
         */
        String ROOT_URL = MAIN_URL + "api/";
        String ADMIN_TOKEN = "YOUR_ADMIN_TOKEN";
        String USER_SECRET = "YOUR_API_SECRET";
        String USER_NAME = "YOUR_API_USER";

        String USER_TOKEN = ROOT_URL + "user-token/add.php";
        /**
         * AD_MOB and the paths below it, unlike USER_TOKEN above, carry no base URL.
         */
        String AD_MOB = "setting/all.php";

        String USER_REG = ROOT_URL + "user/registration.php";

        String USER_LOGIN = ROOT_URL + "user/login.php";

        String UPDATE_PROFILE = ROOT_URL + "user/update-profile.php";

        String UPDATE_PASSWORD = ROOT_URL + "user/update-password.php";

        String UPLOAD_PROFILE_IMAGE = ROOT_URL + "user/upload-image.php";

        String FORGOT_PASSWORD = ROOT_URL + "user/forget-password.php";

        String SEND_FEED_BACK = "app-feedback/add.php";

        String MAIN = "track/main.php";

        String SONGS_BY_TAGS = "tag/tracks.php";

        String ALL_PLAYLIST = "playlist/all.php";
        String SONGS_BY_PLAYLIST = "playlist/tracks.php";

        String ALL_ARTIST = "artist/all.php";

        String SONGS_BY_ARTIST = "artist/tracks.php";
        String ALL_ALBUM = "album/all.php";
        String SONGS_BY_ALBUM = "album/tracks.php";

        String ALL_CATEGORY = "genre/all.php";

        String SONGS_BY_CATEGORY = "genre/tracks.php";
        String ALL_SONGS = "track/all.php";
        String SEARCH_SONGS = "search/tracks.php";
        String LYRICS = "track/one.php";
        String ADD_FAV = "favourite/add.php";
        String REMOVE_FAV = "favourite/remove.php";

        String SAVE_PLAYLIST = "playlist/save.php";
        String UNSAVE_PLAYLIST = "playlist/unsave.php";

        String ADD_NEW_PLAYLIST = "playlist/add.php";

        String PLAYLIST_BY_USER = "playlist/by-user.php";
        String DELETE_PLAYLIST = "playlist/delete.php";

        String SAVE_PLAYLIST_BY_USER = "playlist/saved-by-user.php";

        String SONG_ADD_TO_PLAY_LIST = "track/add-to-playlist.php";
        String SONG_REMOVE_FROM_PLAY_LIST = "track/remove-from-playlist.php";

        String RECENT_POPULAR_SEARCH_TERM = "search/get.php";

        String SAVE_SEARCH_TERM = "search/add.php";

        String RECENTLY_PLAYED_ADD = "recently-played/add.php";

        /**
         * ABOUT_US and PRIVACY_POLICY are built on MAIN_URL, not ROOT_URL, so they sit outside the
         * "api/" folder.
         */
        String ABOUT_US = MAIN_URL + "about-us.php";
        String INCREASE_VIEW_COUNT = "track/played.php";

        String FAV_BY_USER = "favourite/by-user.php";
        String HISTORY_BY_USER = "recently-played/by-user.php";

        String PRIVACY_POLICY = MAIN_URL + "privacy-policy.php";


    }


    /**
     * Keys for ad settings; each status key is paired with STATUS_ON, which is the text "1" rather
     * than a boolean, so a status value has to be compared as a string.
     */
    public interface AdMobCredential {

        String BANNER_STATUS = "banner_status";
        String INTERSTITIAL_STATUS = "interstitial_status";
        String STATUS_ON = "1";

        String BANNER_UNIT_ID = "banner_unit_id";

        String BANNER_APP_ID = "banner_app_id";


        String INTERSTITIAL_UNIT_ID = "interstitial_unit_id";

        String INTERSTITIAL_APP_ID = "interstitial_app_id";
    }

    public interface StatusCode {
        /**
         * 200 is the HTTP OK code.
         */
        int SUCCESS = 200;
    }

    public interface DefaultValue {
        int CAT_ALL = 0;
        int MINIMUM_TEXT_LIMIT = 2;
        int MAXIMUM_TEXT_LIMIT = 20;
        int DEFAULT_ZERO = 0;
        /**
         * Saved and favourite states use 1 and 2, so DEFAULT_ZERO (0) matches neither state.
         */
        int SAVED = 1;
        int UNSAVED = 2;
        int FAVOURITED = 1;
        int UNFAVOURITE = 2;
        int WELCOME_DELAY = 1000;
        int DELAY_INTERVAL_LOADING = 800;
        int DELAY_INTERVAL_PLAYLIST = 1000;
        int DELAY_INTERVAL = 1000;
        /**
         * DELAY_INTERVAL_VISIBILITY is thirty times DELAY_INTERVAL (30000 against 1000).
         */
        int DELAY_INTERVAL_VISIBILITY = 30000;
        /**
         * Gender is kept as the strings "1" and "2", not as ints, so it compares with equals, not
         * ==.
         */
        String MALE = "1";
        String FEMALE = "2";
        /**
         * String tags naming the kind of song list; this HISTORY_BY_USER is a plain tag, distinct
         * from the ServerUrl path of the same name.
         */
        String HISTORY_BY_USER = "history_by_user";
        String MY_PLAYLIST = "my_playlist";
        String AlBUM_SONGS = "album_songs";
        String ARTIST_SONGS = "artist_songs";
        String GENRE = "genre";
        String LOCAL_SONGS = "local_songs";
        String PLAYLIST = "playlist";
        String TAGS = "tags";
        /**
         * Audio types are text values "1" and "2", like the gender codes.
         */
        String AUDIO_TYPE_TRACK = "1";
        String AUDIO_TYPE_YOUTUBE = "2";
        int LOADER_DELAY = 500;
        int MINIMUM_CHARACTER = 6;
    }

    /**
     * The string, not the constant's name, is the key, and several differ from their names:
     * USER_NAME is "name", PLAY_LIST is "audioArrayList", TAZ is "tax"; changing a string stops
     * lookups from matching entries written under the old text.
     */
    public interface PreferenceKey {

        String USER_IMAGE = "user_image";
        String MAIN_RESPONSE = "main_response";
        String PASSWORD = "password";
        String NUMBER = "number";
        String EMAIL = "email";
        String GENDER = "gender";
        String USER_ID = "user_id";
        String USER_TYPE = "user_type";
        String USER_TOKEN = "user_token";
        String USER_NAME = "name";
        String PROFILE_IMAGE = "profile_image";
        String SONG_TYPE = "song_type";
        String ADMIN_ID = "admin_id";
        String IS_SONG_SHUFFLE = "is_song_shuffle";
        String IS_SONG_REPEATED = "is_song_repeated";
        String IS_SONG_PAUSE = "is_song_pause";
        String IS_SONG_PLAYING = "is_song_playing";
        String IS_LOCAL_SONG = "is_local_song";
        String CAT_ID = "category_id";
        String IS_REGISTERED = "registered";
        String VERIFICATION_SIGN_UP = "verification";
        String PLAYLIST_ART_ALB_ID = "playlist_album_artist_id";
        String CATEGORY_MODEL = "cat_model";
        String DOWN_LOAD_SONG_NAME = "down_load_song_name";
        String PLAY_LIST = "audioArrayList";
        String AUDIO_INDEX = "audioIndex";
        String CURRENT_PAGE_NUMBER_FAV_NUM="current_page_num_fav_num";
        String MUTE_SOUND_CONDITION = "sound_mute";
        String TAZ = "tax";
        String CURRENCY = "currency";
        String CURRENCY_FONT = "font";
        String NOTIFICATION_STATUS = "notification";











    }


    /**
     * Only indexes 1 and 2 are named; index 0 has no constant.
     */
    public interface TabIndex {
        int SAVED = 2;
        int RECENTLY_READ = 1;
    }

    /**
     * Sign-up types are numbered from 1, so 0 matches none of them.
     */
    public interface RegistrationType {

        int MANUAL_SIGN_UP = 1;
        int FACEBOOK_SIGN_UP = 2;
        int GOOGLE_SIGN_UP = 3;


    }

    /**
     * USER_ID here has the same text, "user_id", as PreferenceKey.USER_ID.
     */
    public interface IntentKeys {
        String USER_EMAIL = "user_email";
        String USER_ID = "user_id";
        String IS_IT_HOME_PAGE = "home_page";
        String SONG_RUNING_POSITION = "song_running_position";
        String DOWNLOAD_NOTIFICATION_MESSAGE = "download_notification_message";
        String TYPE_SONG_LIST = "song_list_type";
        String AUDIO_CONTROLLER_NOTIFICATION = "AudioController";


    }

    public interface BundleKeys {
        String songList = "SongList";
    }

    /**
     * Each call builds a new RequestOptions with the profile drawable as both placeholder and
     * error image, so a caller that adds options to the result does not alter another caller's
     * copy.
     */
    public static RequestOptions DefaultRequestOption() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_my_profile_image);
        requestOptions.error(R.drawable.ic_my_profile_image);
        return requestOptions;

    }

}
