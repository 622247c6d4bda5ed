/*
 * Shows the splash layout and asks the view model for a user token, sending the device IP address.
 * When the reply arrives, a successful token is saved to shared preferences and MainActivity is
 * opened, either at once or after a wait chosen from how long the request took. startUI records
 * the start time before observeData runs, and the observer records the end time and passes it to
 * checkTimeToFinish.
 */
package com.zallelix.app.ui.splashscreen;

import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.zallelix.app.R;
import com.zallelix.app.helper.data.AppConstants;
import com.zallelix.app.helper.data.UtilityClass;
import com.zallelix.app.helper.data.response.UserTokenResponse;
import com.zallelix.app.ui.main.MainActivity;
import com.w3engineers.ext.strom.application.ui.base.BaseActivity;
import com.w3engineers.ext.strom.util.helper.data.local.SharedPref;

public class SplashScreenActivity extends BaseActivity {

    private SplashScreenViewModel mViewModel;

    private Intent mainIntent;

    private LottieAnimationView mLottieAnimationView;

    /**
     * Set in startUI just before the request is sent, so endTime minus startTime measures the
     * token round trip.
     */
    private long startTime;
    private long endTime;

    // Runs the delayed start of MainActivity
    private final Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    protected void startUI() {
        // ViewModelProviders keeps this instance across a rotation, which is what lets the view
        // model's guard skip a second request.
        mViewModel = ViewModelProviders.of(this).get(SplashScreenViewModel.class);

        mainIntent = new Intent(SplashScreenActivity.this, MainActivity.class);

        mLottieAnimationView = findViewById(R.id.view_loading_star);

        startTime = System.currentTimeMillis();
        observeData();
    }

    private void observeData() {
        String ipAddress = UtilityClass.getIPAddress(true);
        mViewModel.getUserToken(ipAddress);

        mViewModel.tokenMutable.observe( this, new Observer<UserTokenResponse>() {
            @Override
            public void onChanged(UserTokenResponse tokenResponse) {

                endTime = System.currentTimeMillis();

                // A null reply means the request failed. Only a success status stores the token
                // under "user_token", and the screen still moves on in every case.
                if (tokenResponse != null && tokenResponse.statusCode == AppConstants.StatusCode.SUCCESS) {
                    SharedPref.getSharedPref( SplashScreenActivity.this).write( "user_token", tokenResponse.data);
                }

                // Check needed delay
                checkTimeToFinish(endTime);
            }
        });
    }

    private void delay() {
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent( SplashScreenActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    /**
     * Elapsed time picks the wait. For example, 2300 ms is 2.3 s and waits another 1000 ms, so
     * MainActivity opens about 3.3 s after the start. 1200 ms waits 2000 ms and opens at about 3.2
     * s, while 3000 ms opens at once.
     */
    private void checkTimeToFinish(long endTime) {

        long elapsedMillis = endTime-startTime;

        double seconds = elapsedMillis / 1000.0;

        if (seconds >= 2.5) {
            startActivity( mainIntent);
            finish();
        } else if (seconds >= 2.0 && seconds < 2.5) {
            mHandler.postDelayed( () -> {
                startActivity( mainIntent);
                finish();
            }, 1000);
        } else if (seconds >= 0 && seconds < 2.0) {
            mHandler.postDelayed( () -> {
                startActivity( mainIntent);
                finish();
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // A screen recreated on rotation gets the token reply again and schedules its own start.
        if (isChangingConfigurations()) {
            // Passing null drops every pending runnable on this handler, so the destroyed instance
            // does not also launch MainActivity.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
