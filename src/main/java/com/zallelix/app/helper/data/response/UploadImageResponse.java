/*
 * Gson maps the status_code, message and data object of a server reply onto these fields, reading
 * data as a single ProfileImageModel.
 */
package com.zallelix.app.helper.data.response;

import com.zallelix.app.helper.data.model.ProfileImageModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageResponse {
    @SerializedName("status_code")
    @Expose
    public int statusCode;

    @SerializedName("message")
    @Expose
    public String message;

    @Expose
    @SerializedName("data")
    public ProfileImageModel profileImageModel;
}
