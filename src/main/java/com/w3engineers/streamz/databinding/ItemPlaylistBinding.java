/*
 * Binds one row of the song list: the root itself is the row's constraint layout, and the cover
 * image, name, artist, duration text and option icon are found beneath it by id.
 */
package com.w3engineers.streamz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zallelix.app.R;

/**
 * Binding of item_playlist, one song row.
 */
public class ItemPlaylistBinding extends LayoutBinding {

    public final ConstraintLayout constraintPlaylistMain;
    public final ImageView imageMyPlaylist;
    public final TextView textNameSingleAudio;
    public final TextView textArtistName;
    public final TextView textSongTotalTime;
    public final ImageView imageMyPlaylistOption;

    public ItemPlaylistBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The cast throws ClassCastException if the item layout's root is anything other than a
        // ConstraintLayout.
        constraintPlaylistMain = (ConstraintLayout) root;
        // findViewById returns null for an id that is not under the root, so each of these fields
        // is null if the layout lacks that view.
        imageMyPlaylist = root.findViewById(R.id.image_my_playlist);
        textNameSingleAudio = root.findViewById(R.id.text_name_single_audio);
        textArtistName = root.findViewById(R.id.text_artist_name);
        textSongTotalTime = root.findViewById(R.id.text_song_total_time);
        imageMyPlaylistOption = root.findViewById(R.id.image_my_playlist_option);
        setRootTag(root);
    }
}
