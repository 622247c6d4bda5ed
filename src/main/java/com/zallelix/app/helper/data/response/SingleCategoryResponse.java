/*
 * Gson fills these fields from a reply whose data key is a JSON array of MusicLibraryModel items;
 * the category song pager passes that list, page by page, to the paging callback.
 */
package com.zallelix.app.helper.data.response;

import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleCategoryResponse {
    @SerializedName("status_code")
    @Expose
    public int statusCode;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("data")
    @Expose
    public List<MusicLibraryModel> modelList;
}
