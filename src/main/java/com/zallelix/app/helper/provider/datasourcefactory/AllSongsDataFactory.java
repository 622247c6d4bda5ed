/*
 * Builds the paged data source for the song list and republishes each new one through LiveData, so
 * observers can reach the source now in use.
 */
package com.zallelix.app.helper.provider.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.provider.datasource.AllSongsDataSource;

public class AllSongsDataFactory extends DataSource.Factory {

    MutableLiveData<PageKeyedDataSource<Integer, MusicLibraryModel>> mutableDataFactory = new MutableLiveData<>();

    @Override
    public DataSource create() {

        AllSongsDataSource allSongsDataSource = new AllSongsDataSource();

        // postValue delivers on the main thread, so this works when paging calls create off it;
        // each invalidation brings another create and another post.
        mutableDataFactory.postValue(allSongsDataSource);

        return allSongsDataSource;


    }


    public MutableLiveData<PageKeyedDataSource<Integer, MusicLibraryModel>> getDataSourceFromFactory() {
        return mutableDataFactory;
    }
}
