/*
 * The two statuses and the two unit ids all arrive as strings, so any status check is a string
 * comparison; a missing key leaves that field null.
 */
package com.zallelix.app.helper.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Ad settings, under the key names of AppConstants.AdMobCredential.
 */
public class SettingModel {

    @SerializedName("banner_status")
    @Expose
    public String bannerStatus;

    @SerializedName("interstitial_status")
    @Expose
    public String interstitialStatus;

    @SerializedName("banner_unit_id")
    @Expose
    public String bannerUnitId;

    @SerializedName("interstitial_unit_id")
    @Expose
    public String interstitialUnitId;
}
