/*
 * Persists an audio queue and the index of its current item in a private SharedPreferences file,
 * the list as a Gson JSON string and the index as an int. Each method opens the preferences again
 * through the stored context and overwrites the preferences field, so no call has to come first.
 * The store methods write with apply, which returns before the disk write finishes, while
 * clearCachedAudioPlaylist uses commit and removes every key in the file.
 */
package com.zallelix.app.helper.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StorageUtil {

    /**
     * Name of the preferences file; changing it leaves data stored under the old name unread.
     */
    private final String STORAGE = "com.w3engineers.streamz.STORAGE";
    private SharedPreferences preferences;
    private Context context;

    public StorageUtil(Context context) {
        this.context = context;
    }

    public void storeAudio(List<MusicLibraryModel> arrayList) {
        preferences = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);
        editor.putString("audioArrayList", json);
        editor.apply();
    }


    public ArrayList<MusicLibraryModel> loadAudio() {
        preferences = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // With nothing stored the key reads as null, and Gson returns null for null input, so
        // callers get null rather than an empty list.
        String json = preferences.getString("audioArrayList", null);
        // The anonymous TypeToken keeps the generic element type, so Gson builds MusicLibraryModel
        // objects.
        Type type = new TypeToken<ArrayList<MusicLibraryModel>>() {}.getType();
        return gson.fromJson(json, type);
    }

    public void storeAudioIndex(int index) {
        preferences = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("audioIndex", index);
        editor.apply();
    }

    public int loadAudioIndex() {
        preferences = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        return preferences.getInt("audioIndex", -1);//return -1 if no data found
    }

    public void clearCachedAudioPlaylist() {
        // Returns without clearing when no context was given.
        if (context == null) {
            return;
        }
        preferences = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
