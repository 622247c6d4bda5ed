/*
 * Forgot-password screen. It checks the typed email and sends it, with the stored user token, to
 * ForgotPasswordViewModel, then reacts to the reply posted on forgotLiveData. A successful reply
 * closes any sign-in screen held in SignInActivity's static field and opens a new one carrying the
 * email. Any other reply shows its message. The loader is shown when a request is sent, and the
 * observer stops it on every value it gets, including the null the view model posts on error.
 */
package com.zallelix.app.ui.forgotpassword;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zallelix.app.R;
import com.zallelix.app.helper.data.AppConstants;
import com.zallelix.app.helper.data.UtilityClass;
import com.zallelix.app.helper.data.response.SignUpResponse;
import com.zallelix.app.helper.util.Loader;
import com.zallelix.app.ui.signin.SignInActivity;
import com.w3engineers.ext.strom.application.ui.base.BaseActivity;
import com.w3engineers.ext.strom.util.helper.Toaster;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;
import com.w3engineers.streamz.databinding.ActivityForgotPasswordBinding;

public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Holds the most recently started instance, assigned as the last step of startUI.
     */
    public static ForgotPasswordActivity sForgotPasswordActivity;

    private ActivityForgotPasswordBinding mBinding;
    private ForgotPasswordViewModel mViewModel;
    private Loader mLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void startUI() {
        mBinding = (ActivityForgotPasswordBinding) getViewDataBinding();
        mViewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);
        // The loader must exist before observeData runs, since the observer calls stopLoader and a
        // retained view model may already hold a reply.
        mLoader = new Loader(this);

        initToolbar();
        // Button taps reach onClick below, which starts the request only for this button's id.
        setClickListener(mBinding.buttonForgotPassword);

        observeData();

        sForgotPasswordActivity = this;
    }

    private void observeData() {
        mViewModel.forgotLiveData.observe(this, new Observer<SignUpResponse>() {
            @Override
            public void onChanged(SignUpResponse signInResponse) {
                mLoader.stopLoader();

                if (signInResponse != null) {
                    if (signInResponse.statusCode == AppConstants.StatusCode.SUCCESS) {
                        if(SignInActivity.sSignInActivity != null){
                            // Closes the sign-in screen already open, if any, so the one started
                            // next is not stacked on top of it.
                            SignInActivity.sSignInActivity.finish();
                        }
                        Intent intent = new Intent(ForgotPasswordActivity.this, SignInActivity.class);
                        // The email comes from the reply's user data, not from the input field,
                        // and the sign-in screen reads it under the key user_email.
                        intent.putExtra("user_email",signInResponse.userDataModel.email);
                        startActivity(intent);
                    }else{
                        Toaster.showShort(signInResponse.message);
                    }
                    // Handled once: a recreated screen's observer would get this reply again.
                    mViewModel.forgotLiveData.setValue(null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.button_forgot_password){
           getData();
        }
    }

    private void  initToolbar(){
        mBinding.toolbar.toolbarSimple.setTitle(getResources().getString(R.string.forgot_password_toolbar));
        mBinding.toolbar.toolbarSimple.setNavigationIcon(R.drawable.ic_back_arrow);
        setSupportActionBar(mBinding.toolbar.toolbarSimple);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void getData() {
        String email = mBinding.textInputEditTextEmail.getText().toString().trim();

        //Check email field is empty or not.
        if (!email.equals("")) {

            //Check email is valid or not.
            if (UtilityClass.isValidEmail(email)) {
                String token = SharedPref.getSharedPref(this).read("user_token");

                mViewModel.forgotPassword(email,token);
                // The reply is delivered later on the main thread, so the loader is shown before
                // the observer can stop it.
                mLoader.show();

                mBinding.textInputEditTextEmail.setError(null);
            } else {

                mBinding.textInputEditTextEmail.setError(getString(R.string.sign_up_invalid_email));
            }

        } else {

            Toaster.showShort(getString(R.string.enter_info));
        }
    }
}
