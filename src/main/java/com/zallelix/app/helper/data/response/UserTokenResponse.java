/*
 * Gson maps a reply's status_code and message onto these fields and keeps the data key as a plain
 * string, not an object.
 */
package com.zallelix.app.helper.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTokenResponse {
    @SerializedName("status_code")
    @Expose
    public int statusCode;

    @SerializedName("message")
    @Expose
    public String message;

    @Expose
    @SerializedName("data")
    public String data;
}
