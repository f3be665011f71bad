/*
 * Loads an image from a path passed in the Intent, shows it with a horizontal strip of filters,
 * and saves the filtered result as a JPEG to an output path whose location is returned to the
 * caller. onCreate starts an asynchronous Glide load into FilterBitmapTarget and wires click
 * handlers and the adapter listener, each holding this activity, then builds an adaptive banner
 * ad. The save click writes whatever bitmap sits in filteredBitmap. Back and close both route
 * through onBackPressed, and the lifecycle methods pause, resume and destroy the banner and
 * release the tracked disposables.
 */
package com.mirorel.myfileassistant.edit;

import io.reactivex.disposables.CompositeDisposable;
import app.editor.FilterActivityHolder;
import app.editor.FilterBitmapTarget;
import app.editor.FilterClick0;
import app.editor.FilterClick1;
import app.editor.FilterClick7;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterAdapter;
import app.ads.AdManager;

import com.mirorel.myfileassistant.R;

import app.util.StringUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.gms.ads.AdSize;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import androidx.core.content.ContextCompat;

public class FilterActivity extends AppCompatActivity  {
    /**
     * Both paths come from Intent extras keyed by string resources, so either is null if the
     * caller left it out.
     */
    public String imagePath, outputPath;
    public ImageView filterImage, closeImage, saveImage;
    public RecyclerView filterRecycler;
    public FilterAdapter filterAdapter;

    /**
     * Recycled in onDestroy if it is still live.
     */
    public Bitmap previewBitmap;

    // Cleaned up in onPause() and onDestroy()
    public CompositeDisposable resourceTracker = new CompositeDisposable();
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_filter);
        AdManager.showInterstitial(this);
        // Both branches paint the status and navigation bars black; only API 23 and up gets the
        // theme-aware getColor overload.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black, getTheme()));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        } else {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        }

        imagePath = getIntent().getStringExtra(getString(R.string.key_image_path));
        outputPath = getIntent().getStringExtra(getString(R.string.key_output_path));
        filterImage = findViewById(R.id.img_filter);
        closeImage = findViewById(R.id.img_close);
        saveImage = findViewById(R.id.img_save);
        filterRecycler = findViewById(R.id.filter_recycler);

        // Both Glide caches are skipped, so the image is read fresh from imagePath; the bitmap
        // reaches FilterBitmapTarget later, not before onCreate returns.
        RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(FilterActivity.this).asBitmap().load(imagePath).apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        request.into(new FilterBitmapTarget(this));
        Context context = getApplicationContext();
        filterAdapter = new FilterAdapter(context);
        filterRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler.setAdapter(filterAdapter);
        // Not cancelable, so once shown it stays up until other code dismisses it.
        progressDialog = new ProgressDialog(FilterActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.key_filtering));
        filterImage.setOnClickListener(new FilterClick0(this));
        saveImage.setOnClickListener(new FilterClick1(this));
        // Taps on filter items are handed to this holder, which keeps a reference to the activity.
        filterAdapter.listener = new FilterActivityHolder(this);
        closeImage.setOnClickListener(new FilterClick7(this));
        bannerContainer=findViewById(R.id.banner_container);
        adView = new AdView(FilterActivity.this);
        SharedPreferences p;
        p = FilterActivity.this.getSharedPreferences(
                "USER PREFS", Context.MODE_PRIVATE);
        p.edit();
        // The ad unit id comes from private prefs under "admbannerid", falling back to "ca" when
        // unset.
        adView.setAdUnitId(p.getString("admbannerid","ca"));
        bannerContainer.addView(adView);

        AdView bannerAdView = adView;

        DisplayMetrics metrics;
        Display display = FilterActivity.this.getWindowManager().getDefaultDisplay();
        metrics = StringUtils.getDisplayMetrics(display);
        float widthPixels = metrics.widthPixels;
        float density = metrics.density;
        float adWidthPixels = widthPixels;

        // Ad width in dp
        int adWidth = (int) (adWidthPixels / density);

// Step 2 - Determine the ad size for the given width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FilterActivity.this, adWidth);

// Step 3 - Create the ad request builder for the banner.
        bannerAdView.setAdSize(adSize);
        AdRequest.Builder adRequestParamsMap = new AdRequest.Builder();

// Step 4 - Configure and load an ad.
        AdRequest adRequest = adRequestParamsMap.build();
        // The adaptive size is set on the banner before this load call.
        bannerAdView.loadAd(adRequest);

    }

    @Override
    public void onDestroy() {
        // The isRecycled check keeps a bitmap from being recycled twice.
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        // Unlike clear in onPause, dispose also makes any disposable added later be disposed at
        // once.
        resourceTracker.dispose();
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Deletes any existing file, writes JPEG at quality 100, then returns the absolute path under
     * key_crop_path with RESULT_OK. Any exception, such as a null outputPath or filteredBitmap,
     * shows a toast and leaves the activity open.
     */
    public void saveFilteredImage(View view) {
        try {
            File file = new File(outputPath);
            if (file.exists()) file.delete();
            FileOutputStream out = new FileOutputStream(file);
            filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            Intent returnIntent = new Intent();
            returnIntent.putExtra(getString(R.string.key_crop_path), file.getAbsolutePath());

            setResult(RESULT_OK, returnIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            android.widget.Toast.makeText(getApplicationContext(), getString(R.string.save_error_msg), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public void onCloseClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The canceled result is set first; finish runs only from the interstitial's close
        // callback, so the activity stays until the ad closes.
        setResult(RESULT_CANCELED);
        AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    /**
     * Public and assigned by the helper classes outside this file; saving reads filteredBitmap.
     */
    public Bitmap loadedBitmap , filteredBitmap;

    public ProgressDialog progressDialog;
    @Override
    public void onPause() {
        // Clears the current disposables while keeping the container usable after resume.
        resourceTracker.clear();
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes after the superclass, mirroring onPause, where it pauses before.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
