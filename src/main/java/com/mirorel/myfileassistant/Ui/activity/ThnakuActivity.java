/*
 * Shows a closing screen with ads and two choices: one opens HomeActivity, the other ends the
 * task's activities through finishAffinity. onCreate requests an interstitial and a native ad
 * through AdManager, then builds an adaptive banner whose unit id comes from shared preferences.
 * The lifecycle methods resume, pause and destroy that banner, and the back button is disabled.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.util.StringUtils;

import com.mirorel.myfileassistant.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ThnakuActivity extends AppCompatActivity {
    public RelativeLayout noLayout;

    public RelativeLayout yesLayout;

    public AdView bannerAdView;

    public FrameLayout bannerContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thnaku);

        // Called on every creation, including when a configuration change recreates the activity.
        AdManager.showInterstitial(this);

        TemplateView ad = findViewById(R.id.my_template);
        RelativeLayout admob = findViewById(R.id.ad_rl);
        NativeAdLayout fb = findViewById(R.id.fb_container);

        ImageView bannerimg = findViewById(R.id.bannerimg);
        FrameLayout bannerframe = findViewById(R.id.framcustom);

        AdManager.showNativeAd(this, ad, admob, fb, bannerimg, bannerframe);

        noLayout=findViewById(R.id.no);
        yesLayout=(RelativeLayout) findViewById(R.id.yes);

        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished, so it stays below HomeActivity on the back stack.
                Intent homeIntent=new Intent( ThnakuActivity.this, HomeActivity.class);
                startActivity(homeIntent);
            }
        });

        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity; this is the exit path, since back is ignored.
                finishAffinity();
            }
        });

        ///banner
        bannerContainer = findViewById(R.id.banner_container);
        bannerAdView = new AdView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", 0);
        sharedPreferences.edit();
        // When the preference is missing, the fallback string becomes the unit id; the id has to
        // be set before loadAd.
        bannerAdView.setAdUnitId(sharedPreferences.getString("admbannerid", "ca"));
        bannerContainer.addView(bannerAdView);

        DisplayMetrics outMetrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Banner width in density-independent pixels, truncated: a 1080-pixel-wide display at
        // density 2.75 gives 392.7, so 392.
        int adWidth = (int) (widthPixels / density);

        // Step 2 - Determine the screen width (less decorations) to use for the
        // ad width.
        // Step 3 - Get Adaptive ad size and return for setting on the ad view.
        AdSize adSize =  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Step 4 - Set the ad size on the ad view.
        bannerAdView.setAdSize(adSize);
        AdRequest.Builder adRequestParams = new AdRequest.Builder();
        AdRequest adRequest = adRequestParams.build();

        // Step 6 - Start loading the ad in the background.
        bannerAdView.loadAd(adRequest);

    }

    @Override  public void onStart() {
        super.onStart();
    }

    @Override  public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /**
     * The banner is paused before super.onPause and destroyed before super.onDestroy, so the ad
     * stops while the activity is still in its current state.
     */
    @Override  public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override  public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * super is not called, so the back key does nothing here and the user must leave through one
     * of the two layouts.
     */
    @Override
    public void onBackPressed() {

    }
}
