/*
 * Plays the images in DisplayImageActivity.imageList as a timed portrait slideshow. It reads the
 * starting index from the "pos" extra and keeps it in both position and startPosition. It then
 * starts a SlideShowTimer that ticks every 2 seconds for two seconds per image, and cancels the
 * timer on back.
 */
package com.mirorel.myfileassistant.Gallery.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;

import app.gallery.action.SlideShowTimer;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class SlideShowActivity extends AppCompatActivity {
    public GestureImageView imageView;
    public int startPosition, position;
    public CountDownTimer countDownTimer;

    @Override
    public void onBackPressed() {
        // The timer must be stopped here or it would keep ticking after the activity leaves. This
        // assumes onCreate already started it.
        countDownTimer.cancel();
        countDownTimer = null;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_slide_show);
        imageView = findViewById(R.id.iv_display);
        Intent intent = getIntent();
        if (intent != null) {
            this.position = intent.getIntExtra("pos",0);
        }
        startPosition = position;
        // Total time is two seconds per image. Example: 5 images give 10000 ms, with a tick every
        // 2000 ms.
        SlideShowTimer slideShowTimer = new SlideShowTimer(SlideShowActivity.this, ((long) DisplayImageActivity.imageList.size()) * 2000, 2000);
        countDownTimer = slideShowTimer.start();
    }
}
