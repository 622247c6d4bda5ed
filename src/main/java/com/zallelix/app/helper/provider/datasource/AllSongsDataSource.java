package com.zallelix.app.helper.provider.datasource;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.data.response.AllSongsResponse;
import com.zallelix.app.helper.service.reposervices.ApiService;
import com.zallelix.app.helper.service.retrofit.RetrofitClient;
import com.w3engineers.ext.strom.App;
import com.w3engineers.ext.strom.util.helper.Toaster;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages the all-songs list by page number, starting at 1 and adding one to the key after each
 * loaded page.
 */
public class AllSongsDataSource extends PageKeyedDataSource<Integer, MusicLibraryModel> {
    // The first page will be page = 1
    private static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 50;

    /**
     * Static, so every instance of this class posts to the same LiveData that getAllSongsStatus()
     * returns.
     */
    private static MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();

    private String userToken = "";
    int userID;

    // Set once the server returns no more items
    private boolean emptyArrayTrack;

    // The request for a later page that failed, sent again by retry()
    private Runnable retry;


    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, MusicLibraryModel> callback) {
        // Calling API with the first page number
        ApiService apiService = RetrofitClient.getApiService();
        // Token and user id are reread on every load, so changed stored values apply to the next
        // request.
        userToken = SharedPref.getSharedPref(App.getContext()).read("user_token");
        userID = SharedPref.getSharedPref(App.getContext()).readInt("user_id");
        apiService.getAllSongs("YOUR_API_KEY", userToken, ""+userID, "" + FIRST_PAGE).enqueue(new Callback<AllSongsResponse>() {
            @Override
            public void onResponse(Call<AllSongsResponse> call, Response<AllSongsResponse> response) {
                if (response.body() != null && response.isSuccessful()) {

                    // A missing data object or list posts false and skips onResult, so the pager
                    // receives no initial page.
                    if (response.body().allSongsModel == null || response.body().allSongsModel.mMusicLibraryModelList == null) {
                        statusLiveData.postValue(false);
                    } else {
                        statusLiveData.postValue(true);
                        // Previous key null means loadBefore is never asked for; next key is
                        // FIRST_PAGE + 1 = 2.
                        callback.onResult(response.body().allSongsModel.mMusicLibraryModelList, null, FIRST_PAGE + 1);
                    }
                } else {
                    Toaster.showShort(response.message());
                    statusLiveData.postValue(false);
                }

            }

            @Override
            public void onFailure(Call<AllSongsResponse> call, Throwable t) {
                statusLiveData.postValue(false);
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MusicLibraryModel> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, MusicLibraryModel> callback) {
        ApiService apiService = RetrofitClient.getApiService();
        userToken = SharedPref.getSharedPref(App.getContext()).read("user_token");
        userID = SharedPref.getSharedPref(App.getContext()).readInt("user_id");
        // Once any page comes back null, this instance sends no further requests.
        if (!emptyArrayTrack) {
            apiService.getAllSongs("YOUR_API_KEY", userToken,"" + userID, String.valueOf(params.key)).enqueue(new Callback<AllSongsResponse>() {
                @Override
                public void onResponse(Call<AllSongsResponse> call, Response<AllSongsResponse> response) {
                    if (response.body() != null && response.isSuccessful()) {

                        // A missing data object or list marks the end; the callback is not called
                        // for this key.
                        if (response.body().allSongsModel == null || response.body().allSongsModel.mMusicLibraryModelList == null) {
                            emptyArrayTrack = true;
                        } else {
                            // Next key is the current one plus one, e.g. page 3 after page 2.
                            callback.onResult(response.body().allSongsModel.mMusicLibraryModelList, params.key + 1);
                        }
                    } else {
                        retry = () -> loadAfter(params, callback);
                        Toaster.showShort(response.message());
                    }

                }

                @Override
                public void onFailure(Call<AllSongsResponse> call, Throwable t) {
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
        Runnable failed = retry;
        retry = null;
        if (failed != null) {
            failed.run();
        }
    }

    public static LiveData<Boolean> getAllSongsStatus() {
        return statusLiveData;
    }
}
