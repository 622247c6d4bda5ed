/*
 * Pages the songs of one category for the Paging library, taking the category id, user token and
 * user id from shared preferences before every request. loadInitial fetches page 1 and posts its
 * outcome on a static LiveData shared by all instances; loadAfter then walks keys 2, 3, 4 and so
 * on until the server sends a null list. An empty category id stops both loads before any request
 * is made. A later page whose request fails is stored so retry() can resend it.
 */
package com.zallelix.app.helper.provider.datasource;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.data.response.SingleCategoryResponse;
import com.zallelix.app.helper.service.reposervices.ApiService;
import com.zallelix.app.helper.service.retrofit.RetrofitClient;
import com.w3engineers.ext.strom.App;
import com.w3engineers.ext.strom.util.helper.Toaster;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategorySongDataSource extends PageKeyedDataSource<Integer, MusicLibraryModel> {
    // The first page will be page = 1
    private static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 50;

    /**
     * Static, so getSingleCategorySongsStatus() exposes the outcome of whichever instance loaded
     * last.
     */
    private static MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();

    private String userToken = "";
    /**
     * Starts empty and is replaced on each load by the stored category id; an empty value blocks
     * the request.
     */
    private String catId = "";
    int userId ;

    // Set once the server returns no more items
    private boolean emptyArrayTrack;

    // The request for a later page that failed, sent again by retry()
    private Runnable retry;

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, MusicLibraryModel> callback) {
        // Calling API with the first page number
        ApiService apiService = RetrofitClient.getApiService();
        userToken = SharedPref.getSharedPref(App.getContext()).read("user_token");
        userId = SharedPref.getSharedPref(App.getContext()).readInt("user_id");
        // The category comes only from shared preferences, so it must be stored under category_id
        // before a load starts.
        catId = SharedPref.getSharedPref(App.getContext()).read("category_id");
        Log.d("DataCall", "Data source category Id: " + catId);
        // With no category id, no request is sent, the callback is not called and no status is
        // posted, so the pager has no first page.
        if(!catId.equals("")) {
            // Arguments go as key, token, category id, user id and page, each passed as a string.
            apiService.getSingleCategorySongs("YOUR_API_KEY", userToken,catId,""+userId , "" + FIRST_PAGE).enqueue(new Callback<SingleCategoryResponse>() {
                @Override
                public void onResponse(Call<SingleCategoryResponse> call, Response<SingleCategoryResponse> response) {
                    // A null body and an unsuccessful HTTP code both end in the toast and a false
                    // status.
                    if (response.body() != null && response.isSuccessful()) {

                        // A reply without a list posts false and gives the pager nothing.
                        if (response.body().modelList == null) {
                            statusLiveData.postValue(false);
                        } else {
                            statusLiveData.postValue(true);
                            Log.d("DataCall", "" + response.body().modelList.size());
                            // The next key is 2 and the previous key is null, so nothing is ever
                            // requested before the first page.
                            callback.onResult(response.body().modelList, null, FIRST_PAGE + 1);
                        }
                    } else {
                        Toaster.showShort(response.message());
                        statusLiveData.postValue(false);
                    }

                }

                @Override
                public void onFailure(Call<SingleCategoryResponse> call, Throwable t) {
                    Log.e("SongCategorytest", "Error: " + t.getMessage());
                    statusLiveData.postValue(false);
                }
            });
        }
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MusicLibraryModel> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, MusicLibraryModel> callback) {
        ApiService apiService = RetrofitClient.getApiService();
        userToken = SharedPref.getSharedPref(App.getContext()).read("user_token");
        // Category id and user id are read again here, so values stored between pages are used for
        // the next page.
        catId = SharedPref.getSharedPref(App.getContext()).read("category_id");
        userId = SharedPref.getSharedPref(App.getContext()).readInt("user_id");
        // Both the end marker and an empty category id skip the request without calling the
        // callback.
        if (!emptyArrayTrack && !catId.equals("")) {
            apiService.getSingleCategorySongs("YOUR_API_KEY", userToken, catId,""+ userId,String.valueOf(params.key)).enqueue(new Callback<SingleCategoryResponse>() {
                @Override
                public void onResponse(Call<SingleCategoryResponse> call, Response<SingleCategoryResponse> response) {
                    if (response.body() != null && response.isSuccessful()) {

                        if (response.body().modelList == null) {
                            // A null list marks the end; the flag stays set for the life of this
                            // instance.
                            emptyArrayTrack = true;
                        } else {
                            // Example: key 3 loads the third page and passes 4 on as the next key.
                            callback.onResult(response.body().modelList, params.key + 1);
                        }
                    } else {
                        // An error reply is kept for retry() in the same way as a network failure.
                        retry = () -> loadAfter(params, callback);
                        Toaster.showShort(response.message());
                    }

                }

                @Override
                public void onFailure(Call<SingleCategoryResponse> call, Throwable t) {
                    // The pager asks for no page after one whose load failed, so the request is kept
                    // for retry().
                    retry = () -> loadAfter(params, callback);
                    Toaster.showShort(t.getMessage());
                }
            });
        }
    }

    /**
     * Sends the failed request for a later page again. Callers reach the live source through the
     * factory's getDataSourceFromFactory().
     */
    public void retry() {
        // Clearing the field first means each stored failure is resent at most once.
        Runnable failed = retry;
        retry = null;
        if (failed != null) {
            failed.run();
        }
    }

    /**
     * Observers see true once a first page arrives and false for a null list, an error reply or a
     * failed call.
     */
    public static LiveData<Boolean> getSingleCategorySongsStatus() {
        return statusLiveData;
    }
}
