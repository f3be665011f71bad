/*
 * Shows the privacy policy with an interstitial on entry and an adaptive banner, using the same
 * USER PREFS unit id and dp width as the other screens. Leaving the screen waits for AdManager's
 * back interstitial to close before finishing.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import app.util.StringUtils;

import com.mirorel.myfileassistant.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public AdView adView;
    public FrameLayout bannerContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);
        AdManager.showInterstitial(this);
        // The toolbar back icon routes through onBackPressed, so it gets the same ad-then-finish
        // behaviour as the system back key.
        findViewById(R.id.ic_back).setOnClickListener(view -> onBackPressed());
        bannerContainer = findViewById(R.id.banner_container);

        adView = new AdView(this);
        SharedPreferences preferences;

        preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        preferences.edit();
        String admbannerid = preferences.getString("admbannerid", "ca");
        adView.setAdUnitId(admbannerid);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = StringUtils.getDisplayMetrics(display);

        float density = displayMetrics.density;
        float widthPixels = displayMetrics.widthPixels;

        // Width in dp for the adaptive banner; for example, 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        this.adView.setAdSize(adSize);
        final AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only from onAdClosed; super.onBackPressed is never called.
        AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                PrivacyPolicyActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, resumed after super.onResume, and destroyed
        // before super.onDestroy.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
