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

import banner.AdBinder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirorel.myfileassistant.R;

import e6.f_2;
import e6.j_2;

import j.h_2;

import util.StringUtils;

public class AboutUsActivity extends h_2 {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public FrameLayout bannerContainer;
    public e6.h_2 adView;

    @BindView(R.id.txt_version)
    public AppCompatTextView txtVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 27 the orientation is left unset; on every other level it is locked to portrait.
        if (Build.VERSION.SDK_INT != 27) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_about_us);
        // The views marked with BindView must be bound here, before txtVersion is used below.
        ButterKnife.a(this, getWindow().getDecorView());
        AdManager.showInterstitial(AboutUsActivity.this);
        AdManager.showNativeAd(AboutUsActivity.this, findViewById(R.id.my_template),
                findViewById(R.id.ad_rl), findViewById(R.id.fb_container), findViewById(R.id.bannerimg),findViewById(R.id.framcustom));
        try {
            // Shown as the version name inside the bracket strings; if the package lookup fails
            // the text is left as it is in the layout.
            String appVersion = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            txtVersion.setText(getString(R.string.tag_left_brac) + appVersion + getString(R.string.tag_right_brac));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        bannerContainer = findViewById(R.id.banner_container);

        adView = new e6.h_2(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // When no banner ID has been stored, the literal "ca" is used as the ad unit ID.
        adView.setAdUnitId(sharedPreferences.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);
        DisplayMetrics displayMetrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The screen width in dp is used as the ad width.
        float adWidth = displayMetrics.widthPixels / displayMetrics.density;
        f_2 adSize = f_2.a(this, (int) adWidth);
        e6.e_2.a_2 adRequestBuilder = AdBinder.buildRequest(adView, adSize);
        final e6.e_2 adRequest = new e6.e_2(adRequestBuilder);

        adView.b(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Like the back button, this closes the screen only after the interstitial reports it
        // closed.
        AdManager.showBackInterstitial(AboutUsActivity.this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        j_2 lifecycle = adView;
        if (lifecycle != null) {
            lifecycle.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        j_2 lifecycle = adView;
        if (lifecycle != null) {
            lifecycle.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        j_2 lifecycle = adView;
        if (lifecycle != null) {
            lifecycle.d();
        }
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        AboutUsActivity.this.finish();
    }
}
