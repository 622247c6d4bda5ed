/*
 * Started service that reacts when the user removes the app's task from recents by ending itself
 * and then calling MainActivity.callExist.
 */
package com.zallelix.app.helper.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zallelix.app.ui.main.MainActivity;

public class ExitService extends Service {
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        System.out.println("onTaskRemoved called");
        super.onTaskRemoved(rootIntent);
        //stop service
        stopSelf();
        //then shut down the app
        MainActivity.callExist();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means binding is refused, so the service can only be started.
        return null;
    }
}
