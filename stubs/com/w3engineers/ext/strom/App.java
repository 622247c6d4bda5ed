/*
 * Stand-in for the App class of the maker's UI library com.w3engineers.ext.strom, which no registry
 * here serves: an Application that hands out its context statically.
 */
package com.w3engineers.ext.strom;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
