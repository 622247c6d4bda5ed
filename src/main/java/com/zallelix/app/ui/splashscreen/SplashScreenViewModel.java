/*
 * Fetches a user token on an IO thread and publishes the reply, or null on any error, to
 * tokenMutable on the main thread for the splash screen to observe.
 */
package com.zallelix.app.ui.splashscreen;

import androidx.lifecycle.MutableLiveData;

import com.zallelix.app.helper.data.response.UserTokenResponse;
import com.zallelix.app.helper.util.NetworkUtil;
import com.w3engineers.ext.strom.application.ui.base.BaseRxViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashScreenViewModel extends BaseRxViewModel {

    public MutableLiveData<UserTokenResponse> tokenMutable = new MutableLiveData<>();

    void getUserToken(String ipAddress) {
        // The view model outlives a rotation, so a recreated screen gets this one reply and sends
        // no second request.
        if (getCompositeDisposable().size() > 0) {
            return;
        }
        getCompositeDisposable().add(
            NetworkUtil.getUserTokenResponse(ipAddress)
                .subscribeOn( Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(
                    tokenResponse -> {
                        // LiveData keeps the latest value, so a reply that arrives while no
                        // observer is active is delivered once one becomes active.
                        tokenMutable.postValue(tokenResponse);
                    },
                    err -> {
                        // Posting null rather than nothing lets the splash screen finish its
                        // timing and continue even when the request fails.
                        tokenMutable.postValue(null);
                    })
        );
    }
}
