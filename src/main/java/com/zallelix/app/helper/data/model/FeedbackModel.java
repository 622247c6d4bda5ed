/*
 * Gson sets id from the "id" key; without that key it stays 0.
 */
package com.zallelix.app.helper.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A stored feedback or search term.
 */
public class FeedbackModel {

    @SerializedName("id")
    @Expose
    public int id;
}
