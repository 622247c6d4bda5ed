/*
 * Gson reads the file name from the "image" key; the field is null if the key is absent.
 */
package com.zallelix.app.helper.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * File name of an uploaded profile image.
 */
public class ProfileImageModel {

    @SerializedName("image")
    @Expose
    public String image;
}
