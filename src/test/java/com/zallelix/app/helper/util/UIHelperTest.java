/*
 * Checks that image loads show their placeholder at once while the load is still pending. This is
 * tested both for song thumbnails through UIHelper and for profile images through Glide with the
 * app's default request options.
 */
package com.zallelix.app.helper.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallelix.app.R;
import com.zallelix.app.helper.data.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIHelperTest {

    @Test
    public void imageLoadsShowTheirPlaceholderMeanwhile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView thumb = new ImageView(activity);
        activity.setContentView(thumb);

        UIHelper.setThumbImageUriInView(thumb, activity.getCacheDir() + "/thumb/t1.jpg");
        // Drawables are compared by constant state, because each getDrawable call returns a new
        // instance of the same resource.
        assertEquals(activity.getDrawable(R.drawable.ic_default_music).getConstantState(),
                thumb.getDrawable().getConstantState());

        ImageView profile = new ImageView(activity);
        activity.setContentView(profile);
        Glide.with(profile).load(activity.getCacheDir() + "/u1.jpg")
                .apply(AppConstants.DefaultRequestOption()).into(profile);
        assertEquals(activity.getDrawable(R.drawable.ic_my_profile_image).getConstantState(),
                profile.getDrawable().getConstantState());
    }
}
