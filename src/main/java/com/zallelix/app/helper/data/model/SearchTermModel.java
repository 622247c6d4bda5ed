/*
 * Both lists hold plain strings from the "recent" and "popular" keys; an absent key leaves its
 * list null.
 */
package com.zallelix.app.helper.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recent terms newest first, popular terms most searched first.
 */
public class SearchTermModel {

    @SerializedName("recent")
    @Expose
    public List<String> recentTerms;

    @SerializedName("popular")
    @Expose
    public List<String> popularTerms;
}
