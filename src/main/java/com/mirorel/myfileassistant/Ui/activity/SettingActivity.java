/*
 * Runs the settings screen. On creation it shows an interstitial and a native ad through
 * AdManager, binds the row clicks with ButterKnife, then builds a screen-width adaptive banner and
 * loads it. Row taps arrive in onViewClicked, which either closes the screen, opens another
 * screen, starts an external intent or shows a clear-history dialog. The banner field is shared
 * with the lifecycle methods, which pass pause, resume and destroy on to it.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.callback.ClearHistoryListener;
import app.callback.SettingDialogDismissListener;
import app.util.StringUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirorel.myfileassistant.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SettingActivity extends AppCompatActivity {
    public AdView bannerAdView;
    public FrameLayout bannerContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The orientation is locked to portrait on every API level except 26 (O), which keeps the
        // manifest or default orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        setContentView(R.layout.activity_setting);
        AdManager.showInterstitial(this);

        // ----------------------------------------- native ads -------------------------------
        AdManager.showNativeAd(this,
                findViewById(R.id.my_template),findViewById(R.id.ad_rl)
                ,findViewById(R.id.fb_container),findViewById(R.id.bannerimg),
                findViewById(R.id.framcustom));

        // Binding must follow setContentView so the row views exist. ButterKnife constructs
        // SettingActivity_ViewBinding, which routes each tapped row to onViewClicked.
        ButterKnife.bind(this, getWindow().getDecorView());

        //--------------------banner-------------------


        bannerContainer = findViewById(R.id.banner_container);


        /** Creating the adView */
        bannerAdView = new AdView(this);
        // The banner ad unit id comes from the "USER PREFS" file under key "admbannerid". It falls
        // back to "ca" when no id has been stored there.
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        bannerAdView.setAdUnitId(preferences.getString("admbannerid", "ca"));
        bannerContainer.addView(bannerAdView);


        // The adaptive size API takes the width in dp, so the pixel width is divided by density.
        // For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
        final DisplayMetrics displayMetrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        final float widthPixels = displayMetrics.widthPixels;
        final float density = displayMetrics.density;
        final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));

        // Both the ad size and the ad unit id are set before loadAd, because the Mobile Ads SDK
        // needs both to load.
        bannerAdView.setAdSize(adSize);
        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = builder.build();
        bannerAdView.loadAd(adRequest);
    }

    @OnClick({R.id.back_setting, R.id.lout_privacy_policy, R.id.lout_rate_us, R.id.lout_share_us, R.id.lout_about_us,
            R.id.lout_history_clean, R.id.laout_profile})
    public void onViewClicked(View view) {
        // R.id.laout_profile is also bound to this method but matches no case here, so tapping it
        // does nothing.
        switch (view.getId()) {
            case R.id.back_setting:

                finish();
                break;
            case R.id.lout_privacy_policy:
                // The privacy policy screen starts only from onAdClosed, so it appears only when
                // AdManager calls back.
                AdManager.showDialogInterstitial(SettingActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(SettingActivity.this, PrivacyPolicyActivity.class));

                    }
                });

                break;
            case R.id.lout_rate_us:
                // The store URL is the play_store_link string resource followed by this app's
                // package name. The share case builds the same URL.
                String appId = getPackageName();
                String str = getString(R.string.play_store_link) + appId;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(str));
                // If no installed app handles ACTION_VIEW for this URL, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                startActivity(intent);
                break;
            case R.id.lout_share_us:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                String appid = getPackageName();
                String s = getString(R.string.play_store_link) + appid;
                send.putExtra(Intent.EXTRA_SUBJECT, SettingActivity.this.getResources().getString(R.string.app_name));
                send.putExtra(Intent.EXTRA_TEXT, "Click on below link to download " + SettingActivity.this.getResources().getString(R.string.app_name) + "\n" + s);
                // createChooser shows the app picker on every share instead of reusing a
                // remembered default.
                startActivity(Intent.createChooser(send, "Share Using!"));
                break;
            case R.id.lout_about_us:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));

                break;
            case R.id.lout_history_clean:

                // A new dialog is built on each tap. Both listeners receive it so either button
                // can act on it, and ColorDrawable(0) makes the window background transparent so
                // only the layout's own background shows.
                Dialog   AlertDialog = new Dialog(SettingActivity.this, R.style.WideDialog);
                AlertDialog.setContentView(R.layout.dialog_clear_history);
                AlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                TextView tvYes = AlertDialog.findViewById(R.id.tv_ok);
                TextView tvNo = AlertDialog.findViewById(R.id.tv_cancel);
                tvNo.setOnClickListener(new SettingDialogDismissListener(this, AlertDialog));
                tvYes.setOnClickListener(new ClearHistoryListener(SettingActivity.this, AlertDialog));

                AlertDialog.show();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back does not finish directly; the screen closes only when AdManager reports the back
        // interstitial closed.
        AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null checks cover lifecycle calls that arrive before onCreate has assigned the
        // banner. Pause and destroy reach the banner before super, and resume reaches it after
        // super.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
