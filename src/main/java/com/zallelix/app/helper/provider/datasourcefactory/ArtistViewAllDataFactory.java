/*
 * Factory for the artist list's paged source; each source it builds is posted to a LiveData that
 * the getter hands out.
 */
package com.zallelix.app.helper.provider.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.provider.datasource.ArtistViewAllDataSource;

public class ArtistViewAllDataFactory extends DataSource.Factory {
    /**
     * Holds no value until create first runs, so an observer attached earlier receives nothing
     * until the first source is built and the post is delivered.
     */
    MutableLiveData<PageKeyedDataSource<Integer, CategoryModel>> mutableDataFactory = new MutableLiveData<>();

    @Override
    public DataSource create() {

        ArtistViewAllDataSource artistViewAllDataSource = new ArtistViewAllDataSource();

        mutableDataFactory.postValue(artistViewAllDataSource);

        return artistViewAllDataSource;


    }


    public MutableLiveData<PageKeyedDataSource<Integer, CategoryModel>> getDataSourceFromFactory() {

        return mutableDataFactory;
    }
}
