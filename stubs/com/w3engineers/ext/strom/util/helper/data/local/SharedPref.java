/*
 * Stand-in for the SharedPref of the maker's UI library com.w3engineers.ext.strom, which no
 * registry here serves: the app's default shared preferences by key.
 */
package com.w3engineers.ext.strom.util.helper.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPref {

    private final SharedPreferences mPreferences;

    private SharedPref(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static SharedPref getSharedPref(Context context) {
        return new SharedPref(context);
    }

    public String read(String key) {
        return mPreferences.getString(key, "");
    }

    public int readInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void write(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void write(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }
}
