/*
 * Gson maps a reply's status_code, message and data keys onto these fields; the data object
 * becomes an AllSongsModel, whose song list the all-songs pager reads.
 */
package com.zallelix.app.helper.data.response;

import com.zallelix.app.helper.data.model.AllSongsModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllSongsResponse {
    @SerializedName("status_code")
    @Expose
    public int statusCode;

    @SerializedName("message")
    @Expose
    public String message;

    @Expose
    @SerializedName("data")
    public AllSongsModel allSongsModel;
}
