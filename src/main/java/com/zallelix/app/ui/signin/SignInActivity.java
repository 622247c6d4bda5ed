/*
 * Shows the sign-in layout, fills its email field from the launching intent and keeps this
 * instance in the public static sSignInActivity.
 */
package com.zallelix.app.ui.signin;

import android.widget.EditText;

import com.zallelix.app.R;
import com.w3engineers.ext.strom.application.ui.base.BaseActivity;

/**
 * Sign-in screen; shows the email handed over in the "user_email" extra.
 */
public class SignInActivity extends BaseActivity {

    public static SignInActivity sSignInActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void startUI() {
        EditText emailEditText = findViewById(R.id.text_input_edit_text_email);
        // getStringExtra returns null when the extra is absent.
        emailEditText.setText(getIntent().getStringExtra("user_email"));

        sSignInActivity = this;
    }
}
