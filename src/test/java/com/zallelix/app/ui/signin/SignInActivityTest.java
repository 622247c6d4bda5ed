/*
 * Checks that the sign-in screen shows the email handed over in its intent's "user_email" extra,
 * and that creating the screen sets SignInActivity.sSignInActivity to it.
 */
package com.zallelix.app.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.EditText;

import com.zallelix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Test
    public void showsTheHandedOverEmail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)
                .putExtra("user_email", "listener@example.com");
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();

        EditText email = activity.findViewById(R.id.text_input_edit_text_email);
        assertEquals("listener@example.com", email.getText().toString());
        assertSame(activity, SignInActivity.sSignInActivity);
    }
}
