/*
 * Checks the featured-playlist card adapter for a user who saved one playlist. setUp saves the
 * second playlist for that user, loads the first page of featured playlists, and lays the cards
 * out in a RecyclerView under a fresh Glide. The tests then read a card's title, thumbnail and
 * save icon, and record what reaches the click listener. The playlist must be saved before the
 * page is loaded, because each playlist's saved state arrives with the page.
 */
package com.zallelix.app.ui.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.w3engineers.ext.strom.application.ui.base.ItemClickListener;
import com.zallelix.app.R;
import com.zallelix.app.TestBackend;
import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.provider.datasourcefactory.FeaturedPlaylistPageDataFactory;
import com.zallelix.app.helper.util.NetworkUtil;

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
public class HomeFeaturePlayListAdapterTest {

    private Activity activity;
    private PagedList<CategoryModel> playlists;
    private RecyclerView cards;
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<Object> clicks = new ArrayList<>();

    /** Featured playlists as a user who saved the second one ("Late Night Drive") sees them. */
    @Before
    public void setUp() throws Exception {
        // Glide outlives a test's application; a fresh one reads this test's resources
        Glide.tearDown();
        int userId = 31;
        String token = TestBackend.storeUser(userId);
        // Saving playlist "2" for user 31 before the page loads is what makes the second card show
        // as saved. blockingFirst waits until the save is done.
        NetworkUtil.getSavePlaylist(token, "2", String.valueOf(userId)).blockingFirst();
        playlists = TestBackend.firstPage(TestBackend.pagedList(new FeaturedPlaylistPageDataFactory()));

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFeaturePlayListAdapter adapter = new HomeFeaturePlayListAdapter(activity);
        adapter.setItemClickListener(new ItemClickListener<CategoryModel>() {
            @Override
            public void onItemClick(View view, CategoryModel item) {
                // This listener takes no position, so each click adds two entries: the view id and
                // the playlist.
                clicks.addAll(Arrays.asList(view.getId(), item));
            }
        });
        adapter.submitList(playlists);
        cards = TestBackend.laidOut(activity, adapter);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private View card(int position) {
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    private Drawable.ConstantState image(int position, int id) {
        return ((ImageView) card(position).findViewById(id)).getDrawable().getConstantState();
    }

    @Test
    public void cardShowsTheTitleAndThumbnailAndPassesClicks() {
        assertEquals("Morning Coffee", ((TextView) card(0).findViewById(R.id.text_playlist_name)).getText().toString());
        // The card shows the default music image in its image_one view.
        assertEquals(activity.getDrawable(R.drawable.ic_default_music).getConstantState(), image(0, R.id.image_one));

        card(0).findViewById(R.id.image_one).performClick();
        // Both clicks are on card 0. The thumbnail reports its own id rather than the card's, and
        // the save button reports its own id too.
        card(0).findViewById(R.id.image_button_playlist_save).performClick();
        CategoryModel playlist = playlists.get(0);
        assertEquals(Arrays.asList(R.id.image_one, playlist, R.id.image_button_playlist_save, playlist), clicks);
    }

    @Test
    public void theSaveButtonShowsWhetherThePlaylistIsSaved() {
        // Card 0 was not saved by this user and shows the unsave icon. Card 1, the saved one,
        // shows the save icon.
        assertEquals(activity.getDrawable(R.drawable.ic_unsave_playlist).getConstantState(),
                image(0, R.id.image_button_playlist_save));
        assertEquals(activity.getDrawable(R.drawable.ic_save_playlist).getConstantState(),
                image(1, R.id.image_button_playlist_save));
    }
}
