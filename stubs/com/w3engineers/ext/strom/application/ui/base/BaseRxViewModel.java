/*
 * Stand-in for the BaseRxViewModel of the maker's UI library com.w3engineers.ext.strom, which no
 * registry here serves: a ViewModel whose subscriptions are disposed when it is cleared.
 */
package com.w3engineers.ext.strom.application.ui.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class BaseRxViewModel extends ViewModel {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    protected void onCleared() {
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
