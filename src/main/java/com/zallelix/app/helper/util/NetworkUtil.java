/*
 * Wraps each backend request of the app in an RxJava Flowable built with Flowable.defer, so the
 * checks and the request setup run again on every subscription, for example on a retry, rather
 * than once when the method is called. Each method follows the same order: optional null checks on
 * its inputs, then a connectivity check through isNetworkConnected using the application context
 * held in a static field, then a call to the Retrofit service from RetrofitClient whose Flowable
 * is returned unchanged. A failed check, or an exception thrown while building the call, becomes
 * an error Flowable carrying a new Throwable with a text message. Every request except the image
 * upload passes SECRET_KEY as its first argument.
 */
package com.zallelix.app.helper.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zallelix.app.R;
import com.zallelix.app.StreamzApplication;
import com.zallelix.app.helper.data.response.AdMobResponse;
import com.zallelix.app.helper.data.response.CategoryResponse;
import com.zallelix.app.helper.data.response.FavouriteResponse;
import com.zallelix.app.helper.data.response.FeedbackResponse;
import com.zallelix.app.helper.data.response.HomeResponse;
import com.zallelix.app.helper.data.response.SearchTermResponse;
import com.zallelix.app.helper.data.response.SignUpResponse;
import com.zallelix.app.helper.data.response.SingleCategoryResponse;
import com.zallelix.app.helper.data.response.UploadImageResponse;
import com.zallelix.app.helper.data.response.UserTokenResponse;
import com.zallelix.app.helper.service.retrofit.RetrofitClient;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every member is static, so callers use the class directly and it holds no per-instance state.
 */
public class NetworkUtil {
    /**
     * Sent as the first argument of every service call below except uploadImage, which receives
     * the caller's adminToken in that position instead.
     */
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * Read once when the class is first loaded and then shared by every method; the lambdas use it
     * both for the connectivity check and to load error strings from resources.
     */
    private static Context context = StreamzApplication.getContext();

    /**
     * Uses its own Context argument, which shadows the static field inside this method, so callers
     * may pass any context.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // turns into false; isConnectedOrConnecting is also true while a connection is still being
        // set up, so a request may go out before the link is usable.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    //user token
    public static Flowable<UserTokenResponse> getUserTokenResponse(String ipAddress){


        // The ip address is checked before connectivity, so a null address is reported with a
        // message written in code, not loaded from resources, even when the device is offline.
        return Flowable.defer(()->{
            if (ipAddress==null){
                return Flowable.error(new Throwable("Couldn't get the ip address"));
            }
            if (!isNetworkConnected(context)) {
                // Every connectivity failure in this class uses this same string resource, so the
                // message alone does not tell which request failed.
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }

            // Here and in every method below, the try only covers exceptions thrown while getting
            // the service and building the request; failures of the request itself are emitted
            // later by the returned Flowable and never reach this catch.
            try{
                return RetrofitClient.getApiService()
                        .userToken(SECRET_KEY,ipAddress,"YOUR_API_USER",
                                "YOUR_API_PASSWORD");
            }catch (Exception e){
                // Only getMessage is kept here, which can be null and leave the error with no
                // text; the other methods use toString, which also includes the exception class
                // name.
                return Flowable.error(new Throwable(e.getMessage()));
            }


        });
    }

    //singUp
    public static Flowable<SignUpResponse> getSignUpResponse(String type,String socialId,String username,
                                                             String email,String gender,String token){

       // The service call takes the token first and then type, social id, username, email and
       // gender, unlike this method's parameters, which put the token last.
       return Flowable.defer(()->{

           // The request is rejected only when both values are null. One of them null, or empty
           // strings, still goes to the server. Type, username, gender and token are not checked.
           if (email==null && socialId==null){
               // The invalid_data string is shared with the sign-in and forgot-password checks.
               return Flowable.error(new Throwable(context.getString(R.string.invalid_data)));
           }

           // The data check runs before this one, so invalid input is reported even when the
           // device is offline.
           if (!isNetworkConnected(context)) {
               return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
           }


           try {
               return RetrofitClient.getApiService().signUp(SECRET_KEY,
                       token,type,socialId,username,email,gender);
           }catch (Exception e){
               // The stack trace is printed and the exception's toString becomes the message of a
               // new Throwable, so the original exception type and its cause are not passed on to
               // the subscriber.
               e.printStackTrace();
               return Flowable.error(new Throwable(e.toString()));
           }

        });
    }


    //signIn
    public static Flowable<SignUpResponse> getSignInResponse(String email,String password,String token){

        // Only the case where both email and password are null is rejected; for example an email
        // with a null password still reaches the server. The token moves from last parameter to
        // second argument of the service call.
        return Flowable.defer(()->{
            if ((email==null) && (password==null)){
                return Flowable.error(new Throwable(context.getString(R.string.invalid_data)));
            }
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {
                return RetrofitClient
                        .getApiService()
                        .signIn(SECRET_KEY,token,email,password);
            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }

        });

    }

    //forGotPassword

    public static Flowable<SignUpResponse> getForgotPassword(String email,String token){

        // Only a null email is rejected; an empty string is sent as is, and the token is not
        // checked at all.
        return Flowable.defer(()->{

            if (email==null){
                return Flowable.error(new Throwable(context.getString(R.string.invalid_data)));
            }

            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }

            try{
                return  RetrofitClient.getApiService()
                        .forGotPassword(SECRET_KEY,
                                token,email);

            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }

        });
    }


    //upload_profile_image
    public static Flowable<UploadImageResponse> getUploadImageResponse(RequestBody adminToken,RequestBody token,
                                                                       RequestBody userId, MultipartBody.Part image){

        // No input checks run and no SECRET_KEY is sent; the four parts arrive already built as
        // request bodies, so their encoding and content are set by the caller.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }

            try{
                return RetrofitClient.getApiService()
                        .uploadImage(adminToken,token,userId,image);
            } catch (Exception e) {
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }


    //update_profile
    public static Flowable<SignUpResponse> getUpdateProfile(String token, String id,
                                                                       String username, String gender){

        // Username and gender are forwarded unchecked, in the same order as this method's
        // parameters after the secret key.
        return Flowable.defer(()->{

            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }

            try {

                return RetrofitClient.getApiService()
                        .updateProfile(SECRET_KEY,token,id,username,gender);

            } catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }

    //change_password
    public static Flowable<SignUpResponse> getUpdatePassword(String userId,String oldPassword,
                                                             String newPassword,String confirmPassword,String token){
        // All three passwords are sent as given; this method does not compare the new and confirm
        // values, and the token is moved ahead of the user id in the service call.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }

            try{

                return RetrofitClient.getApiService()
                        .updatePassword(SECRET_KEY,token,userId,oldPassword,newPassword,
                                confirmPassword);

            } catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }


        });
    }


    //---get_all_category------//
    public static Flowable<CategoryResponse> getAllCategory(String token){
        // Sends only the token; CategoryResponse is also the reply type of the two per-user
        // playlist list calls further down.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }

            try{
                return RetrofitClient.getApiService()
                        .getAllCategory(SECRET_KEY,token);

            } catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }

        });
    }

    //---feedback-----//
    public static Flowable<FeedbackResponse> giveFeedBack(String token,String feedback,String email){

        // Argument order matches the service call; the feedback text and email are not checked for
        // null or empty values.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try{

                return RetrofitClient.getApiService()
                        .sendFeedBack(SECRET_KEY,token,feedback,email);

            } catch(Exception ex){
                ex.printStackTrace();
                return Flowable.error(new Throwable(ex.toString()));
            }



        });
    }


    //---get_fav_songs_by_user-----//
    public static Flowable<SingleCategoryResponse> getFavSongsByUser(String token,String userId){

        // Ids and page numbers here and in the other list calls are strings formatted by the
        // caller. No range is checked before sending.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {

                // SingleCategoryResponse is the reply type shared by search, playlist, album,
                // artist, tag, genre and history song lists.
                return RetrofitClient.getApiService()
                        .getFavSongsByUser(SECRET_KEY,
                                token,userId);
            }catch (Exception ex){
                ex.printStackTrace();
                return Flowable.error(new Throwable(ex.toString()));
            }
        });
    }

    //----searchSongs------//
    public static Flowable<SingleCategoryResponse> getSearchSongs(String searchData,String pageNo,
                                                                  String token){

        // The service receives token, search text and page number in that order, while this method
        // takes the token last, so the order must be kept in step when either side changes.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }

            try {

                return RetrofitClient.getApiService()
                        .getSearchSongs(SECRET_KEY,token,searchData,pageNo);

            }catch (Exception ex){
                ex.printStackTrace();
                return Flowable.error(new Throwable(ex.toString()));
            }
        });
    }

    //----Add_search-----//
    public static Flowable<FeedbackResponse> getAddSearchSongs(String token,String searchTerm){
        // The reply is parsed as FeedbackResponse, the same type as the feedback call, and the
        // term is sent without checks.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {

                return RetrofitClient.getApiService()
                        .getAddSearchTerm(SECRET_KEY,token,searchTerm);

            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }

    //----get_recent_search_item-----//
    // get_popular_search_item

    public static Flowable<SearchTermResponse>getRecentPopularSearchTerm(String token){
        // A single request serves both recent and popular terms; only the token is sent, with no
        // user id.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {

                return RetrofitClient.getApiService()
                        .getRecentPopularSearchTerm(SECRET_KEY,token);

            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }

        });
    }

    //---get_remove_fav_and_save_playlist--//
    public static Flowable<FavouriteResponse> getRemoveFromFav(String token,String audioId, String userId){

        // Takes the same arguments and reply type as getAddToFav below; only the service method
        // called differs.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {
                return RetrofitClient.getApiService()
                        .getRemoveFromFav(SECRET_KEY,token,audioId,userId);

            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }

    //--get_add_fav_and_save_playlist--//
    public static Flowable<FavouriteResponse> getAddToFav(String token,String audioId, String userId){

        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {
                return RetrofitClient.getApiService()
                        .getAddToFav(SECRET_KEY,token,audioId,userId);

            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }


    //get_add_playlist_name
    public static Flowable<FavouriteResponse>getAddNewPlayList(String token,String title,String songId,
                                                               String userId){

        // Title, song id and user id are sent without checks, in the same order as this method's
        // parameters.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {
                return RetrofitClient.getApiService()
                        .getAddNewPlayList(SECRET_KEY,token,title,songId,userId);
            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }


    //get_save_playlist_by_user
    public static Flowable<CategoryResponse> getSavePlaylistByUser(String token,String userId){
        // Calls getSavePlayListByUser with the same token and user id that
        // getMyCreatedPlaylistByUser passes to getCreatedPlayListByUser; both return
        // CategoryResponse, so the two lists must be told apart by the caller.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {
                return RetrofitClient.getApiService()
                        .getSavePlayListByUser(SECRET_KEY,token,userId);
            } catch (Exception e) {
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }

    //get_created_playlist_by_user
    public static Flowable<CategoryResponse> getMyCreatedPlaylistByUser(String token,String userId){

       return Flowable.defer(()->{
           if (!isNetworkConnected(context)) {
               return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
           }
           try {
               return RetrofitClient.getApiService()
                       .getCreatedPlayListByUser(SECRET_KEY,token,userId);
           } catch (Exception e) {
               e.printStackTrace();
               return Flowable.error(new Throwable(e.toString()));
           }
       });
    }

    //get_unsave_playlist_by_user
    public static Flowable<FavouriteResponse>getUnSavePlaylistByUser(String token,String playListId,
                                                                     String userId){
       // Takes the same token, playlist id and user id as getSavePlaylist below and differs from
       // it only in the service method it calls.
       return Flowable.defer(()->{

           if (!isNetworkConnected(context)) {
               return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
           }
           try {

               return RetrofitClient.getApiService()
                       .getUnSavePlayListByUser(SECRET_KEY,token,
                               playListId,userId);

           }catch (Exception e){
               e.printStackTrace();
               return Flowable.error(new Throwable(e.toString()));
           }

       });
    }


    //get_save_playlist
    public static Flowable<FavouriteResponse>getSavePlaylist(String token,String playListId,String
                                                             userId){
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {

                return RetrofitClient.getApiService()
                        .getSavePlayList(SECRET_KEY,token,playListId,
                                userId);

            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }


    //get_remove_song_from_playlist
    public static Flowable<FavouriteResponse>getSongRemoveFromPlayList(String token,String
                                                               songId,String playListId,String userId){

       // Song id comes before playlist id here and in getSingleSongAddToPlayList; since all are
       // strings, swapping them still compiles and would send the wrong ids.
       return Flowable.defer(()->{
           if (!isNetworkConnected(context)) {
               return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
           }
           try {
               return RetrofitClient.getApiService()
                       .getSongRemoveFromPlayList(SECRET_KEY,token,songId,
                               playListId,userId);

           }catch (Exception e){
               e.printStackTrace();
               return Flowable.error(new Throwable(e.toString()));
           }
       });
    }

    //get_single_song_add_to_playlst
    public static Flowable<FavouriteResponse>getSingleSongAddToPlayList(String token,String songId,
                                                                        String playListId,String userId){

        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {

                return RetrofitClient.getApiService()
                        .getSingleSongAddToPlayList(SECRET_KEY,token,songId,
                                playListId,userId);

            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }

    //delete playlist
    public static Flowable<FavouriteResponse>getDeletePlaylist(String token,String playListId,
                                                               String userId){
       // Sends the same arguments as the unsave call, with no check on either id.
       return Flowable.defer(()->{
           if (!isNetworkConnected(context)) {
               return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
           }
           try {
               return RetrofitClient.getApiService()
                       .getDeletePlayList(SECRET_KEY,token,playListId,userId);

           }catch (Exception e){
               e.printStackTrace();
               return Flowable.error(new Throwable(e.toString()));
           }
       });
    }

    //get_increase_view_count

    public static Flowable<FavouriteResponse>getIncreaseViewCount(String token,String songId,
                                                                 String userId){
        // Sends the same token, song id and user id as getRecentlyPlayedAudio, to a different
        // service method.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {

                return RetrofitClient.getApiService()
                        .getInCreaseViewCount(SECRET_KEY,token,songId,userId);

            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }


    //get recently played audio
    public static Flowable<FavouriteResponse>getRecentlyPlayedAudio(String token,String songId,
                                                                    String userId){

        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {

                return RetrofitClient.getApiService()
                        .getRecentlyPlayed(SECRET_KEY,token,songId,userId);
            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }

        });
    }


    //get Home data for Album Artist
    public static Flowable<HomeResponse> getHomeDataForAlbumsArtist(String token,String userId,
                                                                    String page){
        // The user id and page are forwarded as strings with no bounds applied here.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {

                // HomeResponse is returned by no other method here.
                return RetrofitClient.getApiService()
                        .getHomeDataForAlbumsArtist(SECRET_KEY,token,userId,page);

            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }


    //getAdmobCredential

    public static Flowable<AdMobResponse>getAdMobResponse(String token){
        // Only the token is sent; AdMobResponse is the reply type of this call alone.
        return Flowable.defer(()->{
            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try {

                return RetrofitClient.getApiService()
                        .adMobCredential(SECRET_KEY,token);

            }catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }
        });
    }



    //get_songs_by_playlist
    public static Flowable<SingleCategoryResponse> getSongsByPlayListId(String token,String playListId,
                                                                        String userId,String page){

        // Same shape as the album, artist, tag and genre song lists: token, an id, user id and
        // page are sent in that order after the secret key.
        return Flowable.defer(()->{

            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try{

              return RetrofitClient.getApiService()
                        .getSongsByPlayList(SECRET_KEY,token,playListId,userId,page);

            } catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }

        });
    }

    //get_song_by_album
    public static Flowable<SingleCategoryResponse> getSongsByAlbum(String token,String albumId,String userId,
                                                                   String page){

        // Only the album id and service method differ from the playlist song list above.
        return Flowable.defer(()->{

            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try{

                return RetrofitClient.getApiService()
                        .getSongsByAlbum(SECRET_KEY,token,albumId,userId,page);

            } catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }

        });
    }

    //getSongsByArtist
    public static Flowable<SingleCategoryResponse> getSongsByArtist(String token,String artistId,
                                                                    String userId,String page){

        return Flowable.defer(()->{

            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try{

                return RetrofitClient.getApiService()
                        .getSongsByArtist(SECRET_KEY,token,artistId,userId,page);

            } catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }

        });
    }
    //getSongsByTag
    public static Flowable<SingleCategoryResponse>getSongsByTag(String token,String tagId,String userId,
                                                                String page){
        return Flowable.defer(()->{

            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try{

                return RetrofitClient.getApiService()
                        .getSongsByTag(SECRET_KEY,token,tagId,userId,page);

            } catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }

        });
    }

    //getSongsByGenre
    public static Flowable<SingleCategoryResponse>getSongsByGenre(String token,String genreId,String userId,
                                                                  String page){

        return Flowable.defer(()->{

            if (!isNetworkConnected(context)) {
                return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
            }
            try{

                return RetrofitClient.getApiService()
                        .getSongsByGenre(SECRET_KEY,token,genreId,userId,page);

            } catch (Exception e){
                e.printStackTrace();
                return Flowable.error(new Throwable(e.toString()));
            }


        });
    }

    //getHistoryByUser
    public static Flowable<SingleCategoryResponse> getHistoryByUser(String token, String userId){

      // Unlike the other song lists, no page argument is sent, only the token and user id.
      return Flowable.defer(()->{
          if (!isNetworkConnected(context)) {
              return Flowable.error(new Throwable(context.getString(R.string.internet_connection)));
          }

          try{

              return RetrofitClient.getApiService()
                      .getHistoryOfUser(SECRET_KEY,token,userId);

          }catch (Exception e){
              e.printStackTrace();
              return Flowable.error(new Throwable(e.toString()));
          }

      });
    }


}
