/*
 * Gson fills these fields from a reply; data becomes a HomeModel, whose featuredPage and
 * featuredPlayList the featured playlist pager reads page by page.
 */
package com.zallelix.app.helper.data.response;

import com.zallelix.app.helper.data.model.HomeModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeResponse {

    @SerializedName("status_code")
    @Expose
    public int statusCode;

    @SerializedName("message")
    @Expose
    public String message;

    @Expose
    @SerializedName("data")
    public HomeModel mHomeModel;
}
