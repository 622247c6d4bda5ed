/*
 * Hosts the main layout; on start it launches ExitService and stores itself in a static field.
 * callExist uses that field to call finishAffinity and then drops the reference, and
 * checkVisibilityOfSmallPlayer reads the stored queue and index.
 */
package com.zallelix.app.ui.main;

import android.content.Intent;

import com.zallelix.app.R;
import com.zallelix.app.StreamzApplication;
import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.service.ExitService;
import com.zallelix.app.helper.util.StorageUtil;
import com.w3engineers.ext.strom.application.ui.base.BaseActivity;

import java.util.List;

/**
 * The main screen after the splash. It starts ExitService, which closes the app when its task is
 * removed.
 */
public class MainActivity extends BaseActivity {

    private static MainActivity sMainActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void startUI() {
        startService(new Intent(this, ExitService.class));
        sMainActivity = this;
    }

    /**
     * Closes the app: the running main screen and every screen above it.
     */
    public static void callExist() {
        // The field is null before startUI has run or after an earlier call, and then nothing
        // happens.
        if (sMainActivity != null) {
            sMainActivity.finishAffinity();
            sMainActivity = null;
        }
    }

    /**
     * True while a playback queue is stored with a current index inside it.
     */
    public static boolean checkVisibilityOfSmallPlayer() {
        StorageUtil storageUtil = new StorageUtil(StreamzApplication.getContext());
        List<MusicLibraryModel> audioList = storageUtil.loadAudio();
        int index = storageUtil.loadAudioIndex();
        // Both bounds are checked: a queue of 3 passes for index 0 to 2 but fails for -1 or 3, and
        // a missing queue fails too.
        return audioList != null && index >= 0 && index < audioList.size();
    }
}
