/*
 * Checks that the verification-code screen shows its title and a back arrow in the toolbar, and
 * that choosing the up item finishes the screen.
 */
package com.zallelix.app.ui.verificationcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.Toolbar;

import com.zallelix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeActivityTest {

    @Test
    public void opensWithTitleAndBackArrowThatCloses() {
        VerificationCodeActivity activity = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_simple);

        assertEquals(activity.getString(R.string.code_verify), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());

        // Clicking android.R.id.home has the same effect as tapping the toolbar's back arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
