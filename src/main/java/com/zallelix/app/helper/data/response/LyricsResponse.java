/*
 * Gson maps a reply's status_code, message and data object onto these fields, with data read as
 * one MusicLibraryModel rather than a list.
 */
package com.zallelix.app.helper.data.response;

import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LyricsResponse {
    @SerializedName("status_code")
    @Expose
    public int statusCode;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("data")
    @Expose
    public MusicLibraryModel mMusicLibraryModel;
}
