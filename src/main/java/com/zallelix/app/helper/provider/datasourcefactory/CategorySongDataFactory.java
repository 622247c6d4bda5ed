/*
 * Builds a fresh category song source whenever paging asks for one and exposes the latest one
 * through LiveData.
 */
package com.zallelix.app.helper.provider.datasourcefactory;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.provider.datasource.CategorySongDataSource;

public class CategorySongDataFactory extends DataSource.Factory {
    /**
     * The getter returns this holder itself, so observers and create share one object and anything
     * posted here reaches them.
     */
    MutableLiveData<PageKeyedDataSource<Integer, MusicLibraryModel>> mutableDataFactoryForCategory = new MutableLiveData<>();

    @Override
    public DataSource create() {
        // Fires once per create, so each invalidation of the list adds one entry under this tag.
        Log.d("SongCategorytest", "CategorySongDataFactory");

        CategorySongDataSource categorySongDataSource = new CategorySongDataSource();

        mutableDataFactoryForCategory.postValue(categorySongDataSource);

        return categorySongDataSource;


    }


    public MutableLiveData<PageKeyedDataSource<Integer, MusicLibraryModel>> getDataSourceFromFactory() {
        return mutableDataFactoryForCategory;
    }
}
