/*
 * Shows the splash screen while deciding where the app goes next. It clears AdManager's cached
 * interstitials, animates the icon and title in, and checks storage access for the running API
 * level. With access, it starts ImageDataService to begin loading media. In all normal cases it
 * posts SplashNavigationTask with the permission result to run after five seconds.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.callback.SplashNavigationTask;
import app.core.SharedFileLists;
import app.core.StartupFlags;
import app.model.MediaItem;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.service.ImageDataService;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {

    public ImageView iconView;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        android.view.Window window = getWindow();

        // Set background color to match your splash
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        setContentView(R.layout.activity_splash);

        // Both cached interstitials are cleared on every splash start, so AdManager cannot reuse
        // an ad object from an earlier run.
        AdManager.admobInterstitialFirst = null;
        AdManager.admobInterstitialSecond = null;

        // Touch shared state so its classes are initialised
        getApplicationContext();
        int startupFlags = StartupFlags.flags;
        ArrayList<MediaItem> fileItems = SharedFileLists.fileItems;

        iconView = findViewById(R.id.ic);
        titleView = findViewById(R.id.txt);
        AnimatorSet iconAnimatorSet = new AnimatorSet();
        // The icon rises from 200 px below its place while fading in over 500 ms. The title rises
        // from 75 px over 1000 ms, and both sets run at the same time.
        iconAnimatorSet.playTogether(ObjectAnimator.ofFloat(iconView, "translationY", 200, 0), ObjectAnimator.ofFloat(iconView, "alpha", 0, 1));
        iconAnimatorSet.setDuration(500);
        iconAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        iconAnimatorSet.start();
        AnimatorSet textAnimatorSet = new AnimatorSet();
        textAnimatorSet.playTogether(ObjectAnimator.ofFloat(titleView, "translationY", 75, 0), ObjectAnimator.ofFloat(titleView, "alpha", 0, 1));
        textAnimatorSet.setDuration(1000);
        textAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        textAnimatorSet.start();

        try {
            // Check Permissions
            boolean hasPermission = false;
            // On API 30 and above hasStoragePermission always returns true, so the result here
            // depends only on all-files access.
            if (Build.VERSION.SDK_INT >= 30) {
                hasPermission = Environment.isExternalStorageManager() && hasStoragePermission();
            } else {
                hasPermission = hasStoragePermission();
            }

            // Start Service if we have permissions
            if (hasPermission) {
                Intent intent = new Intent(this, ImageDataService.class);
                startService(intent);
            }

            // The task runs after 5000 ms whether or not access was granted; the flag lets it pick
            // the next screen. In onCreate, myLooper is the main thread's looper.
            new Handler(Looper.myLooper()).postDelayed(new SplashNavigationTask(SplashActivity.this, hasPermission), 5000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runtime grants are checked only on API 23 to 29, where both write and read storage must be
     * granted. Below 23 the grants are made at install time, and from 30 onward access is checked
     * separately, so both of those ranges return true.
     */
    public boolean hasStoragePermission() {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 23 && sdkInt < 30) {
                return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            }
            return true;
        } catch (Exception e) {
            // Any failure in the check is treated as not granted.
            e.printStackTrace();
            return false;
        }
    }
}
