/*
 * Gson fills album id, title, artist, duration and thumb from the server's keys. The getters
 * return the raw values unchanged, so duration stays text such as "245", and converting it is left
 * to the caller.
 */
package com.zallelix.app.helper.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One song as the server sends it; duration is a string of seconds.
 */
public class MusicLibraryModel {

    @SerializedName("album_id")
    @Expose
    public int mAlbumId;

    @SerializedName("title")
    @Expose
    public String mSongName;

    @SerializedName("artist")
    @Expose
    public String mArtist;

    @SerializedName("duration")
    @Expose
    public String mDuration;

    @SerializedName("thumb")
    @Expose
    public String mThumb;

    public String getSongName() {
        return mSongName;
    }

    public String getArtist() {
        return mArtist;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getThumb() {
        return mThumb;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicLibraryModel)) return false;
        MusicLibraryModel that = (MusicLibraryModel) o;
        // Every field takes part, album id included: the same title and artist in two different
        // albums compare unequal. hashCode hashes the same five fields, so equal songs land in the
        // same hash bucket.
        return mAlbumId == that.mAlbumId && Objects.equals(mSongName, that.mSongName)
                && Objects.equals(mArtist, that.mArtist) && Objects.equals(mDuration, that.mDuration)
                && Objects.equals(mThumb, that.mThumb);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mAlbumId, mSongName, mArtist, mDuration, mThumb);
    }
}
