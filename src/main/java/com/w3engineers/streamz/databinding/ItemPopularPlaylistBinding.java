/*
 * Binds one featured-playlist card: its image, name text and save button are looked up by id under
 * the inflated root, which is then tagged with this binding.
 */
package com.w3engineers.streamz.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zallelix.app.R;

/**
 * Binding of item_popular_playlist, one featured playlist card.
 */
public class ItemPopularPlaylistBinding extends LayoutBinding {

    public final ImageView imageOne;
    public final TextView textPlaylistName;
    public final ImageButton imageButtonPlaylistSave;

    public ItemPopularPlaylistBinding(DataBindingComponent component, View root) {
        super(component, root);
        imageOne = root.findViewById(R.id.image_one);
        textPlaylistName = root.findViewById(R.id.text_playlist_name);
        // The save button is an ImageButton; a layout that lacks any of these ids leaves that
        // field null.
        imageButtonPlaylistSave = root.findViewById(R.id.image_button_playlist_save);
        setRootTag(root);
    }
}
