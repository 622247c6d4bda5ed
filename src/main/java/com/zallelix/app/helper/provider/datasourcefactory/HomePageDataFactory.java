/*
 * Creates the home page's paged source on demand and shares the newest instance through LiveData.
 */
package com.zallelix.app.helper.provider.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.provider.datasource.HomePageDataSource;

public class HomePageDataFactory extends DataSource.Factory {
    MutableLiveData<PageKeyedDataSource<Integer, CategoryModel>> mutableDataFactory = new MutableLiveData<>();

    @Override
    public DataSource create() {

        // A new instance on each call is required because an invalidated paging source cannot be
        // reused, so the factory never returns an old one.
        HomePageDataSource homePageDataSource = new HomePageDataSource();

        mutableDataFactory.postValue(homePageDataSource);

        return homePageDataSource;


    }


    public MutableLiveData<PageKeyedDataSource<Integer, CategoryModel>> getDataSourceFromFactory() {
        return mutableDataFactory;
    }
}
