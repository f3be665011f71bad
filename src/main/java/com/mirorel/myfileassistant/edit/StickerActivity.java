/*
 * Lets the user place stickers over an image and save the result as a JPEG. onCreate reads the
 * input and output paths from the launching intent, loads the image through Glide into a
 * StickerBitmapTarget, and sets up two horizontal sticker lists plus an adaptive banner ad. Saving
 * renders the image with StickerRenderTask off the main thread, writes the file to outputPath and
 * returns its absolute path with RESULT_OK. Leaving by back returns DEFAULT_RESULT after the back
 * interstitial closes. The lifecycle methods cancel a pending save and pause, resume or destroy
 * the banner along with the activity.
 */
package com.mirorel.myfileassistant.edit;

import com.bumptech.glide.RequestBuilder;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerAdapter;
import app.adapter.StickerTypeAdapter;
import app.ads.AdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.editor.StickerBitmapTarget;
import app.editor.StickerClick1;
import app.editor.StickerClick6;
import app.editor.StickerRenderTask;
import app.editor.StickerTouchListener;
import app.imagezoom.ZoomImageBase;
import app.util.StringUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.edit.imagezoom.ImageViewTouch;
import com.mirorel.myfileassistant.edit.imagezoom.utils.StickerView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.disposables.CompositeDisposable;
import androidx.core.content.ContextCompat;

import io.reactivex.functions.Consumer;

/**
 * Adds stickers to the image
 */
public class StickerActivity extends AppCompatActivity {

    /**
     * Equal to RESULT_CANCELED, so a caller sees leaving without saving as a cancellation.
     */
    public static final int DEFAULT_RESULT = RESULT_CANCELED;
    public static int initMarker;
    /**
     * Both come from intent extras in onCreate; outputPath is the JPEG target, and any existing
     * file there is deleted before it is written.
     */
    public String imagePath, outputPath;
    public RecyclerView stickersList, stickersTypeList;
    public StickerAdapter stickerTypeAdapter;
    /**
     * This class only reads this field, handing its current value to StickerRenderTask when
     * saving.
     */
    public Bitmap bitmap;
    public ImageViewTouch stickerImageView;
    public StickerView stickerPanel;
    public ImageView closeButton, saveButton;
    public TextView themeNameText;
    public ProgressDialog progressDialog;
    /**
     * Holds the save subscription. clear() in onPause cancels it but leaves the container usable,
     * while dispose() in onDestroy also makes it dispose anything added later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public AdView adView;
    public FrameLayout bannerContainer;


    /**
     * The view argument is not read. The progress dialog is shown on subscribe and dismissed in
     * doFinally, which runs on success, on error and on disposal, so a cancelled save does not
     * leave it on screen.
     */
    public void saveSticker(View view) {
        // The render task runs on the scheduler passed to subscribeOn and delivers on the main thread.
        // It is held in disposables so that onPause and onDestroy can cancel it.
        disposables.add(
                Single.fromCallable(new StickerRenderTask(this, bitmap))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                // A failure to show or dismiss the dialog is only printed, so it
                                // cannot break the save chain.
                                try {
                                    progressDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                // Before the file is written, the sticker items are removed from
                                // the panel and the panel is redrawn.
                                Bitmap resultBitmap = (Bitmap) o;
                                if (resultBitmap != null) {
                                    stickerPanel.stickerItems.clear();
                                    stickerPanel.invalidate();

                                    try {
                                        // If outputPath is null, creating the File throws; that is
                                        // caught below and only the error toast is shown.
                                        File file = new File(outputPath);

                                        if (file.exists()) file.delete();
                                        FileOutputStream out = new FileOutputStream(file);
                                        // Written as JPEG at quality 100, then flushed and closed
                                        // before the path is returned.
                                        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.flush();
                                        out.close();

                                        Intent intent = new Intent();
                                        // The caller reads the saved file's absolute path under
                                        // the key_crop_path key.
                                        intent.putExtra(getString(R.string.key_crop_path), file.getAbsolutePath());
                                        setResult(Activity.RESULT_OK, intent);
                                        // The activity finishes with RESULT_OK only after the file
                                        // is written and closed. If writing throws, an error toast
                                        // appears and the activity stays open.
                                        finish();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(getApplicationContext(), getString(R.string.save_error_msg), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object o) {
                                // Reached when the render task fails. The user sees a toast, and
                                // the activity stays open so saving can be retried.
                                Toast.makeText(getApplicationContext(), getString(R.string.save_error_msg), Toast.LENGTH_SHORT).show();
                            }
                        })
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked on every SDK level except O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_sticker);

        AdManager.loadSecondAdmobInterstitial(this);
        
        // From M onward, the theme-aware getColor is used; older levels fall back to the
        // single-argument form. Both branches paint both bars black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black, getTheme()));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.black));
        } else {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.black));
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }

        imagePath = getIntent().getStringExtra(getString(R.string.key_image_path));
        outputPath = getIntent().getStringExtra(getString(R.string.key_output_path));

        themeNameText = findViewById(R.id.txt_theme_name);
        closeButton = findViewById(R.id.img_close);
        saveButton = findViewById(R.id.img_save);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.saving));

        stickerImageView = findViewById(R.id.img_set_sticker);
        stickerImageView.setDisplayType(ZoomImageBase.DisplayMode.FIT_TO_SCREEN);
        stickerImageView.setOnTouchListener(new StickerTouchListener(this));
        // The image loads asynchronously as a Bitmap and is delivered to StickerBitmapTarget,
        // which gets this activity.
        RequestBuilder<Bitmap> bgRequest = com.bumptech.glide.Glide.with(this).asBitmap().load(imagePath);
        bgRequest.into(new StickerBitmapTarget(this));


        stickerPanel = findViewById(R.id.sticker_panel);

        stickersList = findViewById(R.id.stickers_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // 0 is LinearLayoutManager.HORIZONTAL, so this list scrolls sideways.
        layoutManager.setOrientation(0);
        stickersList.setLayoutManager(layoutManager);
        // stickersList takes a StickerTypeAdapter, while stickersTypeList below takes a
        // StickerAdapter held in stickerTypeAdapter. handleBack switches between these two lists
        // by visibility.
        stickersList.setAdapter(new StickerTypeAdapter(this));

        stickersTypeList = findViewById(R.id.stickers_type_list);
        final LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
        layoutManager1.setOrientation(0);
        stickersTypeList.setLayoutManager(layoutManager1);
        stickerTypeAdapter = new StickerAdapter(this);
        stickersTypeList.setAdapter(stickerTypeAdapter);

        // Both listeners receive the activity itself, so they can reach its fields and methods.
        closeButton.setOnClickListener(new StickerClick1(this));
        saveButton.setOnClickListener(new StickerClick6(this));

        bannerContainer = findViewById(R.id.banner_container);

        adView = new AdView(this);
        SharedPreferences prefs = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The banner unit id is read from the "USER PREFS" file under admbannerid, with "ca" as
        // the fallback.
        adView.setAdUnitId(prefs.getString("admbannerid", "ca"));


        bannerContainer.addView(adView);

        DisplayMetrics displayMetrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        float widthPixels = displayMetrics.widthPixels;

        // The adaptive banner width is in dp. For example, a 1080 px wide screen at density 2.75
        // gives 392.7, which the int cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSize(adSize);
        AdRequest.Builder params = new AdRequest.Builder();
        AdRequest adRequest = params.build();

        adView.loadAd(adRequest);


    }

    public void handleBack(View view) {
        // While the sticker list is showing, back returns to the other list and restores the
        // title. Otherwise it goes on to onBackPressed.
        if (stickersTypeList.getVisibility() == View.VISIBLE) {
            stickersList.setVisibility(View.VISIBLE);
            stickersTypeList.setVisibility(View.GONE);
            themeNameText.setText(getString(R.string.sticker));
        } else
            onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The cancel result is set first, but finish happens only in onAdClosed, so the activity
        // stays open until the interstitial callback fires.
        setResult(DEFAULT_RESULT);

        AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing cancels any save still running, so its callbacks do not touch the finished
        // activity.
        disposables.dispose();

        if (adView != null) adView.destroy();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // A save still running when the activity pauses is cancelled, and the user has to press
        // save again after resuming.
        disposables.clear();

        // The banner follows the activity's lifecycle: paused here, resumed in onResume and
        // destroyed in onDestroy.
        if (adView != null) adView.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) adView.resume();

    }

}
