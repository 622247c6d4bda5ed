/*
 * Supplies new paged sources for the featured playlist page and publishes each one to observers
 * through LiveData.
 */
package com.zallelix.app.helper.provider.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.provider.datasource.FeaturedPlaylistPageDataSource;

public class FeaturedPlaylistPageDataFactory extends DataSource.Factory {
    MutableLiveData<PageKeyedDataSource<Integer, CategoryModel>> mutableDataFactory = new MutableLiveData<>();

    @Override
    public DataSource create() {

        FeaturedPlaylistPageDataSource featuredPlaylistPageDataSource = new FeaturedPlaylistPageDataSource();

        // If two sources are created before the main thread runs, postValue delivers only the
        // later one, which is the source paging is using.
        mutableDataFactory.postValue(featuredPlaylistPageDataSource);

        return featuredPlaylistPageDataSource;


    }


    public MutableLiveData<PageKeyedDataSource<Integer, CategoryModel>> getDataSourceFromFactory() {
        return mutableDataFactory;
    }
}
