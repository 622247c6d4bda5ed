/*
 * Produces the playlist list's paged source each time paging asks and posts it to LiveData for
 * observers.
 */
package com.zallelix.app.helper.provider.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.provider.datasource.PlaylistViewAllDataSource;

public class PlaylistViewAllDataFactory extends DataSource.Factory {
    MutableLiveData<PageKeyedDataSource<Integer, CategoryModel>> mutableDataFactory = new MutableLiveData<>();

    @Override
    public DataSource create() {

        PlaylistViewAllDataSource playlistViewAllDataSource = new PlaylistViewAllDataSource();

        mutableDataFactory.postValue(playlistViewAllDataSource);

        return playlistViewAllDataSource;


    }


    /**
     * Returns the mutable holder rather than a read-only LiveData, so callers observe the exact
     * object create posts to.
     */
    public MutableLiveData<PageKeyedDataSource<Integer, CategoryModel>> getDataSourceFromFactory() {
        return mutableDataFactory;
    }
}
