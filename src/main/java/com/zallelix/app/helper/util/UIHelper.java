/*
 * Loads images into ImageViews with Glide, each request tied to the view's context and showing a
 * fallback while loading and on failure. Thumbnails and player art take a full URL and fall back
 * to the default music drawable, while setFullImageUriInView prefixes a fixed uploads base URL to
 * a relative path and falls back to the primary color. setRating updates a RatingBar only when its
 * value changes.
 */
package com.zallelix.app.helper.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.zallelix.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class UIHelper {

    public static void setThumbImageUriInView(ImageView thumbIv, String url) {

        Glide.with(thumbIv.getContext())
             .load(url)
             .apply(new RequestOptions().placeholder(R.drawable.ic_default_music)
                                        .error(R.drawable.ic_default_music))

             .into(thumbIv);

    }

    public static void setFullImageUriInView(ImageView thumbIv, String url) {
        // The url must be a path relative to the uploads folder; a full URL passed here would be
        // appended to the base.
        String actualURL = "https://media.example/ac/uploads/"+url;
        Glide.with(thumbIv.getContext())
                .load(actualURL)
                .apply(new RequestOptions().placeholder(R.color.colorPrimary)
                        .error(R.color.colorPrimary))

                .into(thumbIv);

    }


    public static void setImageToMediaPlayer(ImageView thumbIv, String url,Loader loader) {

        Glide.with(thumbIv.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks lets Glide continue its normal handling,
                    // so the error drawable or the loaded image is still set on the view.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(new RequestOptions().placeholder(R.drawable.ic_default_music)
                        .error(R.drawable.ic_default_music))
                .into(thumbIv);

    }

    public void setRating(RatingBar ratingBar, float rate) {
        // The float comparison is exact, so only an identical value skips the setRating call.
        if (ratingBar.getRating()!= rate) {
            ratingBar.setRating(rate);
        }
    }
}
