/*
 * Holds a server reply parsed by Gson: the JSON keys status_code, message and data fill these
 * fields, with data read as a SettingModel.
 */
package com.zallelix.app.helper.data.response;

import com.zallelix.app.helper.data.model.SettingModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdMobResponse {
    @SerializedName("status_code")
    @Expose
    public int statusCode;

    @SerializedName("message")
    @Expose
    public String message;

    @Expose
    @SerializedName("data")
    public SettingModel settingModel;
}
