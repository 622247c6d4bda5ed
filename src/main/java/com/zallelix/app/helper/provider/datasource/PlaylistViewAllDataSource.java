/*
 * Feeds the paging library with playlists, one server page at a time. loadInitial asks for page 1
 * and reports success or failure through a LiveData that every instance shares; loadAfter asks for
 * the key it is handed and passes back that key plus one. A null list from any later page sets a
 * flag that stops this instance from asking again, and a failed later page is saved as a runnable
 * so that retry() can send it once more. Both loads read the token and user id from SharedPref on
 * every call.
 */
package com.zallelix.app.helper.provider.datasource;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.data.response.CategoryResponse;
import com.zallelix.app.helper.service.reposervices.ApiService;
import com.zallelix.app.helper.service.retrofit.RetrofitClient;
import com.w3engineers.ext.strom.App;
import com.w3engineers.ext.strom.util.helper.Toaster;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages all playlists from getALlPlayList with the stored user id, page 1 first, adding one to the
 * key per loaded page.
 */
public class PlaylistViewAllDataSource extends PageKeyedDataSource<Integer, CategoryModel> {
    // The first page will be page = 1
    private static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 50;

    /**
     * Static, so every instance posts to the same LiveData returned by getAllPlaylistStatus().
     */
    private static MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();

    /**
     * Overwritten from SharedPref at the start of each load, so a token stored after the source
     * was created is used for the next page.
     */
    private String userToken = "";
    /**
     * Read with readInt under "user_id" and sent as a string, so 12 goes out as "12".
     */
    int userId;

    // Set once the server returns no more items
    private boolean emptyArrayTrack;

    // The request for a later page that failed, sent again by retry()
    private Runnable retry;


    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, CategoryModel> callback) {
        // Calling API with the first page number
        ApiService apiService = RetrofitClient.getApiService();
        userToken = SharedPref.getSharedPref(App.getContext()).read("user_token");
        userId = SharedPref.getSharedPref(App.getContext()).readInt("user_id");
        // The page goes out as a string, so FIRST_PAGE is sent as "1".
        apiService.getALlPlayList("YOUR_API_KEY", userToken, "" + userId, "" + FIRST_PAGE).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // Both conditions must hold; any other outcome shows the HTTP message in a toast
                // and posts false.
                if (response.body() != null && response.isSuccessful()) {

                    // A null list posts false and skips onResult, so the pager receives no initial
                    // page.
                    if (response.body().modelList == null) {
                        statusLiveData.postValue(false);
                    } else {
                        statusLiveData.postValue(true);
                        // No previous key, so loadBefore is never asked for; the next key is 2.
                        callback.onResult(response.body().modelList, null, FIRST_PAGE + 1);
                    }
                } else {
                    Toaster.showShort(response.message());
                    statusLiveData.postValue(false);
                }

            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                // Network or parsing failures post false without a toast, unlike a bad response.
                statusLiveData.postValue(false);
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, CategoryModel> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, CategoryModel> callback) {
        ApiService apiService = RetrofitClient.getApiService();
        userToken = SharedPref.getSharedPref(App.getContext()).read("user_token");
        userId = SharedPref.getSharedPref(App.getContext()).readInt("user_id");
        // Once any page comes back null, this instance stops requesting more pages.
        if (!emptyArrayTrack) {
            // params.key is the page to fetch, for example 2 on the first call after loadInitial.
            apiService.getALlPlayList("YOUR_API_KEY", userToken, "" + userId, String.valueOf(params.key)).enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    if (response.body() != null && response.isSuccessful()) {

                        // Null list marks the end; the callback is not called for this key.
                        if (response.body().modelList == null) {
                            // From here on, loadAfter returns without a request and never calls
                            // the callback, so this list stays at its current length; a new
                            // instance starts with the flag clear.
                            emptyArrayTrack = true;
                        } else {
                            // Next key is the current one plus one, e.g. page 4 after page 3.
                            callback.onResult(response.body().modelList, params.key + 1);
                        }
                    } else {
                        // The same params and callback are captured, so retry() asks for the same
                        // key and delivers the result into the same list.
                        retry = () -> loadAfter(params, callback);
                        Toaster.showShort(response.message());
                    }

                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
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
        // The field is cleared before the rerun, so a second failure during the rerun stores its
        // own fresh runnable instead of being wiped, and a second retry() call with nothing
        // pending does nothing.
        Runnable failed = retry;
        retry = null;
        if (failed != null) {
            failed.run();
        }
    }

    /**
     * Observers learn from this whether the first page arrived; it gets true or false once per
     * loadInitial of any instance.
     */
    public static LiveData<Boolean> getAllPlaylistStatus() {
        return statusLiveData;
    }
}
