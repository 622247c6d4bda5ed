/*
 * Checks that the category song adapter fills a row from a song on a loaded page, and that it
 * hands both the row click and the option-button click to its listener with the same song and
 * position. The song list is built first, then an adapter in a plain Robolectric activity shows
 * it, and the test reads the second row's views.
 */
package com.zallelix.app.ui.category;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedList;

import com.bumptech.glide.Glide;
import com.w3engineers.ext.strom.App;
import com.w3engineers.ext.strom.application.ui.base.ItemClickListener;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;
import com.zallelix.app.R;
import com.zallelix.app.TestBackend;
import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.provider.datasourcefactory.CategorySongDataFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {

    /** Glide outlives a test's application; a fresh one reads this test's resources. */
    @Before
    @After
    public void resetGlide() {
        Glide.tearDown();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheSongAndPassClicksWithItemAndPosition() throws Exception {
        TestBackend.storeUser(21);
        // The data factory below takes no arguments, so the category is put into shared
        // preferences before the page is loaded.
        SharedPref.getSharedPref(App.getContext()).write("category_id", "2");
        PagedList<MusicLibraryModel> songs = TestBackend.firstPage(TestBackend.pagedList(new CategorySongDataFactory()));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CategoryAdapter adapter = new CategoryAdapter(activity);
        List<Object> clicks = new ArrayList<>();
        adapter.setItemClickListener(new ItemClickListener<MusicLibraryModel>() {
            @Override
            public void onItemClick(View view, MusicLibraryModel item, int position) {
                // Each click adds three entries (view id, item, position), so two clicks give one
                // flat list of six that a single assertEquals can check.
                clicks.addAll(Arrays.asList(view.getId(), item, position));
            }
        });
        adapter.submitList(songs);
        // Position 1 is used so that a position other than 0 must reach the listener.
        View row = TestBackend.laidOut(activity, adapter).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Kilowatt Heart", text(row, R.id.text_name_single_audio));
        assertEquals("Paper Lantern Club", text(row, R.id.text_artist_name));
        assertEquals("03:35", text(row, R.id.text_song_total_time));
        // Two calls to getDrawable give different Drawable objects, so the images are compared
        // through their shared ConstantState. This checks that the default music image is shown.
        assertEquals(activity.getDrawable(R.drawable.ic_default_music).getConstantState(),
                ((ImageView) row.findViewById(R.id.image_my_playlist)).getDrawable().getConstantState());

        row.performClick();
        row.findViewById(R.id.image_my_playlist_option).performClick();
        MusicLibraryModel song = songs.get(1);
        // The first three entries come from the row click: the row's own id, the song and position
        // 1. The last three come from the option image: its id, the same song and the same
        // position.
        assertEquals(Arrays.asList(R.id.constraint_playlist_main, song, 1, R.id.image_my_playlist_option, song, 1), clicks);
    }
}
