/*
 * Displays an image for editing and sends it to one of five editing screens: crop, filter,
 * sticker, paint and beauty. Each screen opens only after a dialog interstitial closes, and it
 * receives the current image path plus the fixed output path. When a screen returns RESULT_OK, the
 * path it sends back becomes the current image; that file is passed to the media scanner and shown
 * again. Save posts a FileListEvent on the shared BusManager and returns RESULT_OK. Back posts an
 * OutputPathEvent and returns RESULT_CANCELED. A banner AdView built in onCreate is paused,
 * resumed and destroyed along with the activity's lifecycle.
 */
package com.mirorel.myfileassistant.edit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;

import app.util.StringUtils;

import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import events.FileListEvent;
import event.OutputPathEvent;


import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import app.core.BusManager;

public class EditActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Starts as the launching intent's extra and is replaced by each successful editor result, so
     * the next tool opened works on the latest edit rather than the original.
     */
    public String imagePath;
    /**
     * Read once from the launching intent and never reassigned here; it is handed to every editor
     * and reported back on save and on back.
     */
    public String outputPath;
    public ImageView editImage;
    public ImageView backButton;
    public TextView saveText;
    public LinearLayout cropLayout;
    public LinearLayout stickerLayout;
    public LinearLayout filterLayout;
    public LinearLayout paintLayout;
    public LinearLayout beautyLayout;
    public FrameLayout bannerContainer;

    /**
     * The result intent always carries outputPath, but the bus event is posted only when a file
     * already exists at that path.
     */
    public void saveClick(View v){
        Intent intent = new Intent();
        intent.putExtra(getString(R.string.key_output_path),outputPath);
        ArrayList<File> fileList = new ArrayList<>();
        File outputFile = new File(outputPath);
        if(outputFile.exists()){
            fileList.add(outputFile);
            BusManager busManager = BusManager.getInstance();
            // The event wraps a list holding just the one output file.
            FileListEvent event = new FileListEvent(fileList, 2,new ArrayList<String>());
            busManager.post(event);
        }
        // The result must be set before finish() so the caller receives RESULT_OK with the path.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed(){
        BusManager busManager = BusManager.getInstance();
        OutputPathEvent event = new OutputPathEvent(outputPath);
        busManager.post(event);
        // The cancel result is set before the ad is shown, so it is already in place whenever the
        // callback finishes the activity.
        setResult(RESULT_CANCELED);
        AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock portrait orientation on every version except API 26
        if(Build.VERSION.SDK_INT!= Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit);
        // The views used below are still looked up with findViewById, so these fields do not
        // depend on the binding.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Shows an interstitial each time the activity is created, separate from the per-tool
        // dialog interstitials.
        AdManager.showInterstitial(this);

        // The filter engine (PhotoProcessing) runs in plain Java, so no native library is loaded.

        imagePath = getIntent().getStringExtra(getString(R.string.key_image_path));
        // Both extras use keys from string resources, and the same keys are used when launching
        // each editor, which keeps the contract in one place.
        outputPath = getIntent().getStringExtra(getString(R.string.key_output_path));


        editImage = (ImageView) findViewById(R.id.img_edit_path);


        // Memory and disk caching are both skipped, so an image rewritten at the same path is
        // decoded fresh instead of being served from Glide's cache.
        Glide.with(this).load(imagePath)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(editImage);

        backButton = (ImageView) findViewById(R.id.img_back);
        saveText = (TextView) findViewById(R.id.txt_save);
        cropLayout = (LinearLayout) findViewById(R.id.layout_crop);
        stickerLayout = (LinearLayout) findViewById(R.id.layout_sticker);
        filterLayout = (LinearLayout) findViewById(R.id.layout_filter);
        paintLayout = (LinearLayout) findViewById(R.id.layout_paint);
        beautyLayout = (LinearLayout) findViewById(R.id.layout_beauty);

        // Method references let the public click handlers double as listeners.
        backButton.setOnClickListener(this::backClick);

        saveText.setOnClickListener(this::saveClick);

        cropLayout.setOnClickListener(this::cropClick);

        filterLayout.setOnClickListener(this::filterClick);

        stickerLayout.setOnClickListener(this::stickerClick);

        paintLayout.setOnClickListener(this::paintClick);

        beautyLayout.setOnClickListener(this::beautyClick);


        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        // create banner ad view
        adView = new AdView(this);
        // Mode 0 is MODE_PRIVATE. The banner unit id comes from this preference file and falls
        // back to "ca" when the key is absent.
        SharedPreferences settings = getSharedPreferences("USER PREFS", 0);
        SharedPreferences.Editor edit = settings.edit();
        adView.setAdUnitId(settings.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);

        // 获取屏幕的widthDp, 重新设置banner的宽高
        DisplayMetrics outMetrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The width is converted from pixels to dp. For example, 1080 px at density 2.625 gives
        // 411.4, and the int cast truncates it to 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int)(outMetrics.widthPixels/ outMetrics.density));

        adView.setAdSize(adSize);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

    }

    public void backClick(View imageView){
        onBackPressed();
    }

    /**
     * The request codes 100 to 500 are distinct, but onActivityResult ignores requestCode, so
     * every tool's result is handled the same way.
     */
    public void cropClick(View linearLayout){
        AdManager.showDialogInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(EditActivity.this, FreeCropActivity.class);
                intent.putExtra(getString(R.string.key_image_path),imagePath);
                intent.putExtra(getString(R.string.key_output_path),outputPath);
                startActivityForResult(intent, 100);
            }
        });

    }

    public void filterClick(View linearLayout){
        // 广告
        AdManager.showDialogInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(EditActivity.this, FilterActivity.class);
                intent.putExtra(getString(R.string.key_image_path),imagePath);
                intent.putExtra(getString(R.string.key_output_path),outputPath);
                startActivityForResult(intent, 200);
            }
        });

    }

    public void stickerClick(View linearlayout1){
        AdManager.showDialogInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(EditActivity.this, StickerActivity.class);
                intent.putExtra(getString(R.string.key_image_path),imagePath);
                intent.putExtra(getString(R.string.key_output_path),outputPath);
                startActivityForResult(intent, 300);
            }
        });
    }

    public void paintClick(View linearLayout){
        AdManager.showDialogInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(EditActivity.this, PaintActivity.class);
                intent.putExtra(getString(R.string.key_image_path),imagePath);
                intent.putExtra(getString(R.string.key_output_path),outputPath);
                startActivityForResult(intent, 400);
            }
        });


    }

    public void beautyClick(View linearLayout){
        AdManager.showDialogInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(EditActivity.this, BeautyActivity.class);
                intent.putExtra(getString(R.string.key_image_path),imagePath);
                intent.putExtra(getString(R.string.key_output_path),outputPath);
                startActivityForResult(intent, 500);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            String cropPath = data.getStringExtra(getString(R.string.key_crop_path));

            // The file is announced twice, once through the scan broadcast and once through
            // MediaScannerConnection; the completion listener does nothing with the scan result.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(cropPath);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
            MediaScannerConnection.scanFile(this, new String[]{f.getPath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
            // Updating imagePath here means later editors and this preview both follow the newest
            // edited file.
            this.imagePath = cropPath;
            Glide.with(this).load(cropPath)
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(editImage);

        }
    }
    @Override
    public void onDestroy(){
        // adView is only assigned in onCreate, so the null checks in these lifecycle methods cover
        // calls that happen before it exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause(){
        if (adView != null) {
            // The ad is paused before super.onPause() and resumed after super.onResume(), so it
            // runs only while the activity is in the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Created and added to bannerContainer in onCreate; null until then.
     */
    public AdView adView;
}
