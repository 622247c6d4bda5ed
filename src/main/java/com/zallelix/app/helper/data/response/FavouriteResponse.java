/*
 * Gson maps the status_code, message and data object of a server reply onto these fields, reading
 * data as a single FavouriteModel.
 */
package com.zallelix.app.helper.data.response;

import com.zallelix.app.helper.data.model.FavouriteModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteResponse {

    @SerializedName("status_code")
    @Expose
    public int statusCode;

    @SerializedName("message")
    @Expose
    public String message;

    @Expose
    @SerializedName("data")
    public FavouriteModel favouriteModel;
}
