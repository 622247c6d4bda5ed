/*
 * Gson reads status_code, message and the data object into the user model; a response without data
 * leaves userDataModel null while the code and message still arrive.
 */
package com.zallelix.app.helper.data.response;

import com.zallelix.app.helper.data.model.UserDataModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the account calls; "data" holds the user.
 */
public class SignUpResponse {
    @SerializedName("status_code")
    @Expose
    public int statusCode;

    @SerializedName("message")
    @Expose
    public String message;

    @Expose
    @SerializedName("data")
    public UserDataModel userDataModel;
}
