/*
 * Pages the featured playlists from the home endpoint for the Paging library. Besides the page
 * key, each request carries featuredPage, a string that starts as 1 and is replaced by any
 * featuredPage value the server returns, so each reply steers the next request. loadInitial posts
 * success or failure on a static LiveData and loadAfter advances keys 2, 3, 4 and so on; both
 * record a page pair in shared preferences under current_page_num_fav_num. A null home model ends
 * paging, and failed later pages are kept for retry().
 */
package com.zallelix.app.helper.provider.datasource;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.data.response.HomeResponse;
import com.zallelix.app.helper.service.reposervices.ApiService;
import com.zallelix.app.helper.service.retrofit.RetrofitClient;
import com.w3engineers.ext.strom.App;
import com.w3engineers.ext.strom.util.helper.Toaster;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturedPlaylistPageDataSource extends PageKeyedDataSource<Integer, CategoryModel> {
    // The first page will be page = 1
    private static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 50;

    /**
     * Static, so getFeaturedPlaylistStatus() reports the result of whichever instance loaded last.
     */
    private static MutableLiveData<Boolean> statusFeaturedLiveData = new MutableLiveData<>();

    private String userToken = "";
    int userId;

    /**
     * Sent with every request and overwritten by the server's featuredPage, so its value lasts
     * only as long as this instance.
     */
    private String featuredPage = "1";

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
        // Written before the first request as a space-separated pair of 2 and the current
        // featuredPage; with the start value this stores "2 1".
        SharedPref.getSharedPref(App.getContext()).write("current_page_num_fav_num", "2" + " " + featuredPage);

        // The same endpoint serves every page; featuredPage and the page key are both sent as
        // strings.
        apiService.getHomeData("YOUR_API_KEY", userToken, featuredPage,String.valueOf(userId), "" + FIRST_PAGE).enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                if (response.body() != null && response.isSuccessful()) {

                    // A null home model posts false and gives no page to the pager.
                    if (response.body().mHomeModel == null) {
                        statusFeaturedLiveData.postValue(false);
                    } else {
                        // True is posted as soon as a home model arrives, even if its playlist
                        // list turns out to be empty.
                        statusFeaturedLiveData.postValue(true);

                        // Only a non-null value replaces featuredPage, so a missing one keeps the
                        // previous value for the next request.
                        if (response.body().mHomeModel.featuredPage != null)
                            featuredPage = response.body().mHomeModel.featuredPage;

                        // An empty or missing playlist list skips onResult, so no first page
                        // reaches the pager even though the status is true.
                        if (response.body().mHomeModel.featuredPlayList != null && !response.body().mHomeModel.featuredPlayList.isEmpty())
                            callback.onResult(response.body().mHomeModel.featuredPlayList, null, FIRST_PAGE + 1);
                    }
                } else {
                    Toaster.showShort(response.message());
                    statusFeaturedLiveData.postValue(false);
                }

            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                statusFeaturedLiveData.postValue(false);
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
        // After the end marker is set, no request is sent and the callback is not called.
        if (!emptyArrayTrack) {
            apiService.getHomeData("YOUR_API_KEY", userToken, featuredPage,String.valueOf(userId), String.valueOf(params.key)).enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                    if (response.body() != null && response.isSuccessful()) {

                        if (response.body().mHomeModel != null) {

                            // The stored page pair is only updated when the server sends a
                            // featuredPage.
                            if (response.body().mHomeModel.featuredPage != null) {
                                featuredPage = response.body().mHomeModel.featuredPage;
                                // Example: params.key 3 with featuredPage 2 from the server stores
                                // "3 2" under the same key loadInitial wrote.
                                String pages = String.valueOf(params.key) + " " + featuredPage;
                                SharedPref.getSharedPref(App.getContext()).write("current_page_num_fav_num", pages);
                                Log.d("featurePage", String.valueOf(params.key) + " " + featuredPage);
                            }

                            // An empty or missing list skips onResult without setting the end
                            // marker; otherwise key 3 hands 4 on as the next key.
                            if (response.body().mHomeModel.featuredPlayList != null && !response.body().mHomeModel.featuredPlayList.isEmpty())
                                callback.onResult(response.body().mHomeModel.featuredPlayList, params.key + 1);
                        } else {
                            // Only a null home model ends paging here; an empty playlist list does
                            // not.
                            emptyArrayTrack = true;
                        }
                    } else {
                        // Error replies are kept for retry() just like network failures.
                        retry = () -> loadAfter(params, callback);
                        Toaster.showShort(response.message());
                    }

                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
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
        // The stored request is cleared before it runs, so each failure is resent once.
        Runnable failed = retry;
        retry = null;
        if (failed != null) {
            failed.run();
        }
    }

    /**
     * Observers see true when a home model arrives and false on a null model, an error reply or a
     * network failure.
     */
    public static LiveData<Boolean> getFeaturedPlaylistStatus() {
        return statusFeaturedLiveData;
    }
}
