/*
 * Gson fills these fields from a reply whose data key holds a JSON array, parsed into a list of
 * CategoryModel that the artist pager hands to the paging callback.
 */
package com.zallelix.app.helper.data.response;

import com.zallelix.app.helper.data.model.CategoryModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {
    @SerializedName("status_code")
    @Expose
    public int statusCode;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("data")
    @Expose
    public List<CategoryModel> modelList;
}
