/*
 * Stand-in for the Toaster of the maker's UI library com.w3engineers.ext.strom, which no registry
 * here serves: a short toast on the main thread, from any thread.
 */
package com.w3engineers.ext.strom.util.helper;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.w3engineers.ext.strom.App;

public class Toaster {

    public static void showShort(String message) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show());
    }
}
