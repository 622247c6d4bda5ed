/*
 * Drives the forgot-password screen with several emails and checks each outcome: a registered
 * address starts the sign-in screen with that address, and blank, malformed, unknown and offline
 * sends keep the user on this screen. Each send types the text, clicks the button, then waits
 * until the latest loader dialog is gone. The stored user token is what the direct sign-up call in
 * the first test uses. The test reads the results from toasts, the field's error and the
 * activity's next started intent.
 */
package com.zallelix.app.ui.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.zallelix.app.R;
import com.zallelix.app.TestBackend;
import com.zallelix.app.helper.util.NetworkUtil;
import com.zallelix.app.ui.signin.SignInActivity;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    private ForgotPasswordActivity activity;
    private EditText email;

    @Before
    public void setUp() throws Exception {
        // The token is fetched before the activity is built. It is stored once setup is done, so
        // it is in place before any send and before the sign-up call that reads it.
        String token = TestBackend.token();
        activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        SharedPref.getSharedPref(activity).write("user_token", token);
        email = activity.findViewById(R.id.text_input_edit_text_email);
    }

    /** Sends the typed email and waits until the screen has handled the reply. */
    private Dialog send(String text) throws InterruptedException {
        email.setText(text);
        activity.findViewById(R.id.button_forgot_password).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        // When no dialog was ever shown, loader is null and the wait ends at once. That is how the
        // blank and malformed cases return null.
        TestBackend.idleUntil(() -> loader == null || !loader.isShowing());
        return loader;
    }

    @Test
    public void aKnownEmailOpensSignInWithIt() throws Exception {
        String address = UUID.randomUUID() + "@example.com";
        // A random address keeps registration from failing on an email that is already registered.
        // blockingFirst waits for the reply, so the account exists before the screen asks about
        // it.
        NetworkUtil.getSignUpResponse("1", "secret", "Ana", address, "2", SharedPref.getSharedPref(activity).read("user_token")).blockingFirst();
        // A sign-in screen is opened first so the test can check that the forgot-password flow
        // closes it.
        SignInActivity openSignIn = Robolectric.buildActivity(SignInActivity.class).setup().get();

        assertFalse(send(address).isShowing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(address, next.getStringExtra("user_email"));
        // The earlier sign-in screen is finishing, while a new one was started with the email as
        // an extra.
        assertTrue(openSignIn.isFinishing());
    }

    @Test
    public void emptyInvalidUnknownAndUnsentEmailsStayHere() throws Exception {
        // These two null checks must run before any send that reaches the network. getLatestDialog
        // returns the last dialog shown in the whole test, so after a real send it would no longer
        // be null.
        assertNull(send("  "));
        assertEquals(activity.getString(R.string.enter_info), ShadowToast.getTextOfLatestToast());

        assertNull(send("not-an-email"));
        assertEquals(activity.getString(R.string.sign_up_invalid_email), email.getError().toString());

        assertFalse(send("nobody@example.com").isShowing());
        // The toast shows the same text that BackendServer's forget-password route gives for an
        // unknown email, and the field keeps no error.
        assertEquals("No account with this email", ShadowToast.getTextOfLatestToast());
        assertNull(email.getError());

        // With no active network the send should stop at the connectivity check. The dialog
        // checked here may be the loader left over from the previous send.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(send("nobody@example.com").isShowing());
        assertEquals(activity.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());

        // None of the four cases started an activity, so nothing is waiting in the
        // started-activity queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
