/*
 * Binds the forgot-password screen: the included toolbar gets its own contained binding, and the
 * email field and submit button are looked up by id under the root.
 */
package com.w3engineers.streamz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.zallelix.app.R;

/**
 * Binding of activity_forgot_password.
 */
public class ActivityForgotPasswordBinding extends LayoutBinding {

    public final LayoutToolbarBinding toolbar;
    public final EditText textInputEditTextEmail;
    public final Button buttonForgotPassword;

    public ActivityForgotPasswordBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        setContainedBinding(toolbar);
        // A missing email or button id leaves that field null, while a missing toolbar id fails in
        // LayoutToolbarBinding.
        textInputEditTextEmail = root.findViewById(R.id.text_input_edit_text_email);
        buttonForgotPassword = root.findViewById(R.id.button_forgot_password);
        setRootTag(root);
    }
}
