/*
 * Gson maps id, title, thumb and save onto the public fields; a missing number stays 0 and a
 * missing string stays null.
 */
package com.zallelix.app.helper.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A genre, artist, album or playlist; save is DefaultValue.SAVED (1) for a playlist the user saved.
 */
public class CategoryModel {

    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("thumb")
    @Expose
    public String mThumb;

    @SerializedName("save")
    @Expose
    public int save;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryModel)) return false;
        CategoryModel that = (CategoryModel) o;
        // All four fields count, so the same playlist before and after saving (save 0, then 1)
        // compares unequal; hashCode uses the same fields so that it stays consistent with equals.
        return id == that.id && save == that.save && Objects.equals(title, that.title)
                && Objects.equals(mThumb, that.mThumb);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, mThumb, save);
    }
}
