/*
 * Shows the about screen with the app's version name, an interstitial and a native ad on open, and
 * an adaptive banner at the bottom. Views are bound with ButterKnife, and the banner AdView
 * follows the activity's pause, resume and destroy. The system back button finishes only after the
 * back interstitial closes, while the toolbar back icon finishes at once.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;

import com.google.android.gms.ads.AdRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirorel.myfileassistant.R;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.StringUtils;

public class AboutUsActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public FrameLayout bannerContainer;
    public AdView adView;

    @BindView(R.id.txt_version)
    public AppCompatTextView txtVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except 27.
        if (Build.VERSION.SDK_INT != 27) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView so that toolbar and txtVersion exist before the
        // version text is set below.
        ButterKnife.bind(this, getWindow().getDecorView());
        AdManager.showInterstitial(AboutUsActivity.this);
        AdManager.showNativeAd(AboutUsActivity.this, findViewById(R.id.my_template),
                findViewById(R.id.ad_rl), findViewById(R.id.fb_container), findViewById(R.id.bannerimg),findViewById(R.id.framcustom));
        try {
            // The version name is placed between the two bracket strings. If the package lookup
            // fails, the error is printed and the label keeps its layout text.
            String appVersion = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            txtVersion.setText(getString(R.string.tag_left_brac) + appVersion + getString(R.string.tag_right_brac));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        bannerContainer = findViewById(R.id.banner_container);

        adView = new AdView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The banner unit id comes from the "admbannerid" preference, with "ca" used if it is
        // absent.
        adView.setAdUnitId(sharedPreferences.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);
        DisplayMetrics displayMetrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The screen width in dp is used as the ad width.
        float adWidth = displayMetrics.widthPixels / displayMetrics.density;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
        adView.setAdSize(adSize);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        final AdRequest adRequest = adRequestBuilder.build();

        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Finishing waits for the ad callback, so back only closes the screen once the
        // interstitial reports closed.
        AdManager.showBackInterstitial(AboutUsActivity.this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null checks cover an onCreate that stopped before adView was made.
        AdView lifecycle = adView;
        if (lifecycle != null) {
            lifecycle.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AdView lifecycle = adView;
        if (lifecycle != null) {
            lifecycle.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView lifecycle = adView;
        if (lifecycle != null) {
            lifecycle.resume();
        }
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        AboutUsActivity.this.finish();
    }
}
