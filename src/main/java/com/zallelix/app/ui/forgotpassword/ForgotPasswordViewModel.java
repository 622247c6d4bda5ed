/*
 * Sends the forgot-password request on the io scheduler and hands its reply to forgotLiveData on
 * the main thread for the activity's observer.
 */
package com.zallelix.app.ui.forgotpassword;

import androidx.lifecycle.MutableLiveData;

import com.zallelix.app.helper.data.response.SignUpResponse;
import com.zallelix.app.helper.util.NetworkUtil;
import com.w3engineers.ext.strom.application.ui.base.BaseRxViewModel;
import com.w3engineers.ext.strom.util.helper.Toaster;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordViewModel extends BaseRxViewModel {

    MutableLiveData<SignUpResponse> forgotLiveData = new MutableLiveData<>();

    void forgotPassword(String email, String token) {
        getCompositeDisposable().add(NetworkUtil.getForgotPassword(email,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signInResponse -> {
                    if (signInResponse != null) {
                        // A null reply is not posted, so the observer is not called for it.
                        forgotLiveData.postValue(signInResponse);
                    }
                }, throwable -> {
                    Toaster.showShort(throwable.getMessage());
                    // Posting null after the toast lets the observer stop its loader without
                    // treating the call as a reply.
                    forgotLiveData.postValue(null);
                }));
    }
}
