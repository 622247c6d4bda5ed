/*
 * Holds the state behind the all-songs screen: a paged song list built with the paging library,
 * plus one LiveData per server action on favourites and playlists. initDataSource must run before
 * getAllSongsPagedList is observed, because building the list replaces the field with a new
 * LiveData instance. Each network method subscribes on the IO scheduler, delivers on the main
 * thread, keeps its subscription in the base class's composite disposable, and publishes the
 * response to its own LiveData.
 */
package com.zallelix.app.ui.allsongs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.data.response.CategoryResponse;
import com.zallelix.app.helper.data.response.FavouriteResponse;
import com.zallelix.app.helper.provider.datasource.AllSongsDataSource;
import com.zallelix.app.helper.provider.datasourcefactory.AllSongsDataFactory;
import com.zallelix.app.helper.util.NetworkUtil;
import com.w3engineers.ext.strom.application.ui.base.BaseRxViewModel;
import com.w3engineers.ext.strom.util.helper.Toaster;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AllSongsViewModel extends BaseRxViewModel {

    /**
     * Starts as an empty MutableLiveData that never receives a value; getdataSourceFactory swaps
     * in the paging LiveData, and observers attached to this first instance never see the swap.
     */
    LiveData<PagedList<MusicLibraryModel>> allSongsLiveData = new MutableLiveData<>();

    /**
     * In each of these response fields a posted null marks a failed request, since the error paths
     * below post null after showing a toast.
     */
    MutableLiveData<FavouriteResponse> removeSongFavLiveDataInAllSongs = new MutableLiveData<>();
    MutableLiveData<FavouriteResponse> addSongToFavLiveDataInAllSongs = new MutableLiveData<>();

    MutableLiveData<CategoryResponse> createdPlaylistByUserLiveData = new MutableLiveData<>();
    MutableLiveData<FavouriteResponse> addSingleSongToMyPlaylistLiveData = new MutableLiveData<>();
    MutableLiveData<FavouriteResponse> addNewPlaylistLiveData = new MutableLiveData<>();

    /*
     * Sets up the paged song list. The paging library loads the first page
     * and then fetches the following pages as needed.
     * */
    public void initDataSource() {
        getdataSourceFactory();
    }

    /**
     * Builds the paged song list live data from a new data source factory.
     */
    public void getdataSourceFactory() {
        // Each call makes a new factory and a new LiveData, so calling again restarts the list
        // from its first page and leaves earlier observers on the old one.
        AllSongsDataFactory dataSourceFactory = new AllSongsDataFactory();
        // With placeholders off the list holds only loaded items, so its size grows by
        // AllSongsDataSource.PAGE_SIZE as each page arrives instead of reporting a full total up
        // front.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(false)
                .setPageSize(AllSongsDataSource.PAGE_SIZE) //No of items to load per page
                .build();

        //Building an observable PagedList from the datasourceFactory
        allSongsLiveData = new LivePagedListBuilder<>(dataSourceFactory,config).build();
    }

    /**
     * Returns the empty placeholder until initDataSource has run, so read it after that call.
     */
    public LiveData<PagedList<MusicLibraryModel>> getAllSongsPagedList(){
        return allSongsLiveData;
    }


    /*NetWork call from here*/
    /*remove fav */
    void removeSongsFromFav(String token, String songId, String userId) {

            // Adding the subscription to the composite disposable ties its lifetime to the base
            // view model rather than to the caller.
            getCompositeDisposable().add(NetworkUtil.getRemoveFromFav(token, songId, userId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {

                        // A null response posts nothing, so the observer sees no change at all,
                        // unlike the error path, which posts null.
                        if (response != null) {
                            removeSongFavLiveDataInAllSongs.postValue(response);
                        }
                    }, (error) -> {
                        // Runs on the main thread because of observeOn, which the toast needs.
                        Toaster.showShort(error.getMessage());
                        removeSongFavLiveDataInAllSongs.postValue(null);
                    }));



    }

    /*add to fav */
    void addSongToFav(String token, String songId, String userId) {

            getCompositeDisposable().add(NetworkUtil.getAddToFav(token, songId, userId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {

                        if (response != null) {
                            addSongToFavLiveDataInAllSongs.postValue(response);
                        }
                    }, (error) -> {
                        Toaster.showShort(error.getMessage());
                        addSongToFavLiveDataInAllSongs.postValue(null);
                    }));

    }

    void getMyCreatedPlaylistByUser(String token, String userId) {


            // Same shape as the favourite calls: success posts the CategoryResponse, failure shows
            // a toast and posts null to createdPlaylistByUserLiveData.
            getCompositeDisposable().add(NetworkUtil.getMyCreatedPlaylistByUser(token, userId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {

                        if (response != null) {
                            createdPlaylistByUserLiveData.postValue(response);
                        }
                    }, (error) -> {
                        Toaster.showShort(error.getMessage());
                        createdPlaylistByUserLiveData.postValue(null);
                    }));

    }


    void getSingleSongAddToPlayList(String token, String singleSongId, String playListId, String userId) {

            getCompositeDisposable().add(NetworkUtil.getSingleSongAddToPlayList(token, singleSongId, playListId, userId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {

                        if (response != null) {
                            addSingleSongToMyPlaylistLiveData.postValue(response);
                        }
                    }, (error) -> {
                        Toaster.showShort(error.getMessage());
                        addSingleSongToMyPlaylistLiveData.postValue(null);
                    }));

    }


    /**
     * Public, unlike the other network methods, so callers outside this package can use it.
     */
    public void addNewPlayList(String token, String title, String songId, String userId) {

            getCompositeDisposable().add(NetworkUtil.getAddNewPlayList(token, title, songId, userId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {

                        if (response != null) {
                            addNewPlaylistLiveData.postValue(response);
                        }
                    }, (error) -> {
                        Toaster.showShort(error.getMessage());
                        addNewPlaylistLiveData.postValue(null);
                    }));

    }
}
