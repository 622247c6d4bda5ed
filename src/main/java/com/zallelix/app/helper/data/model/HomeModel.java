/*
 * featured_page is kept as a string, not a number, and the playlist list stays null when the
 * response lacks featured_playlist.
 */
package com.zallelix.app.helper.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the home feed; featuredPage is the featured page to ask for next.
 */
public class HomeModel {

    @SerializedName("featured_page")
    @Expose
    public String featuredPage;

    @SerializedName("featured_playlist")
    @Expose
    public List<CategoryModel> featuredPlayList;
}
