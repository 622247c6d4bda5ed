/*
 * Gson fills id, username, email and gender from their keys; when a key is absent, the id defaults
 * to 0 and the strings to null.
 */
package com.zallelix.app.helper.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-up or signed-in user.
 */
public class UserDataModel {

    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("username")
    @Expose
    public String userName;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("gender")
    @Expose
    public String gender;
}
