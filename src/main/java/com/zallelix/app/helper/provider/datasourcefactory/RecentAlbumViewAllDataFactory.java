/*
 * Supplies the recent album list's paged sources, posting each new one to LiveData as it is
 * created.
 */
package com.zallelix.app.helper.provider.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.provider.datasource.RecentAlbumViewAllDataSource;

public class RecentAlbumViewAllDataFactory extends DataSource.Factory {
    MutableLiveData<PageKeyedDataSource<Integer, CategoryModel>> mutableDataFactory = new MutableLiveData<>();

    @Override
    public DataSource create() {

        RecentAlbumViewAllDataSource recentAlbumViewAllDataSource = new RecentAlbumViewAllDataSource();

        // The post is queued before returning, but observers see the source only later, once the
        // main thread handles the post.
        mutableDataFactory.postValue(recentAlbumViewAllDataSource);

        return recentAlbumViewAllDataSource;


    }


    public MutableLiveData<PageKeyedDataSource<Integer, CategoryModel>> getDataSourceFromFactory() {
        return mutableDataFactory;
    }
}
