/*
 * Both ids arrive as strings under track_id and playlist_id; whichever one the response omits
 * stays null.
 */
package com.zallelix.app.helper.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The track or playlist an action call changed.
 */
public class FavouriteModel {

    @SerializedName("track_id")
    @Expose
    public String trackId;

    @SerializedName("playlist_id")
    @Expose
    public String playlistId;
}
