/*
 * Gson fills the list from the "tracks" key; if that key is missing, the field stays null.
 */
package com.zallelix.app.helper.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of all songs; the list is absent past the last page.
 */
public class AllSongsModel {

    @SerializedName("tracks")
    @Expose
    public List<MusicLibraryModel> mMusicLibraryModelList;
}
