/*
 * Loads the key_image_path picture through Glide and lets the two seek bars set smoothing and
 * whitening levels. applyFilter runs SkinSmoothTask on a computation thread and shows the result,
 * keeping it in smoothBitmap. Save writes smoothBitmap as a JPEG to the key_output_path file, or
 * mainBitmap while no filter result exists, and finishes with RESULT_OK. One CompositeDisposable
 * holds the filter runs; it is cleared before each new run and disposed in onDestroy.
 */
package com.mirorel.myfileassistant.edit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.BeautyBitmapTarget;
import app.editor.BeautyClickListener;
import app.editor.BeautySecondClickListener;
import app.editor.BeautySeekBarListener;
import app.editor.BeautySeekBarListenerAlt;
import app.editor.SkinSmoothTask;
import app.imagezoom.ZoomImageBase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.edit.imagezoom.ImageViewTouch;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Skin smoothing and whitening, each a level from 0 to 10 on its seek bar. Letting go of a bar
 * runs both levels on the loaded picture (SkinSmoothTask); save writes the result to the output
 * path and returns that path under key_crop_path, as EditActivity reads it.
 */
public class BeautyActivity extends AppCompatActivity {
    public String imagePath, outputPath;
    public ImageViewTouch imageView;
    public SeekBar smoothBar, whiteBar;
    /**
     * smoothBitmap stays null until a filter run succeeds, and save uses mainBitmap while it is.
     */
    public Bitmap mainBitmap, smoothBitmap;
    public ProgressDialog progressDialog;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);
        imagePath = getIntent().getStringExtra(getString(R.string.key_image_path));
        outputPath = getIntent().getStringExtra(getString(R.string.key_output_path));

        imageView = findViewById(R.id.img_beauty);
        imageView.setDisplayType(ZoomImageBase.DisplayMode.FIT_TO_SCREEN);
        smoothBar = findViewById(R.id.seek_smooth);
        whiteBar = findViewById(R.id.seek_white);
        smoothBar.setOnSeekBarChangeListener(new BeautySeekBarListener(this));
        whiteBar.setOnSeekBarChangeListener(new BeautySeekBarListenerAlt(this));

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot hide it while a filter run is working.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.saving));

        findViewById(R.id.img_close).setOnClickListener(new BeautyClickListener(this));
        findViewById(R.id.img_save).setOnClickListener(new BeautySecondClickListener(this));

        // Glide's memory and disk caches are both skipped, so the file is read again each time,
        // even when an earlier edit rewrote the same path.
        Glide.with(this).asBitmap().load(imagePath)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(new BeautyBitmapTarget(this));
    }

    /** Runs both levels on the loaded picture off the main thread and shows the result. */
    public void applyFilter() {
        // Clearing disposes any run still working, so its late result cannot replace the one for
        // the newest levels; unlike dispose, clear leaves the container usable for the add below.
        disposables.clear();
        // Both bar values are read now, on the main thread, and passed to the task. The dialog
        // shows on subscribe, and doFinally hides it after success, error or disposal.
        disposables.add(Single.fromCallable(new SkinSmoothTask(this, smoothBar.getProgress(), whiteBar.getProgress()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(() -> progressDialog.dismiss())
                .subscribe(bitmap -> {
                    // On error only the stack trace is printed, so the picture and smoothBitmap
                    // from the last successful run stay.
                    smoothBitmap = (Bitmap) bitmap;
                    imageView.setImageBitmap(smoothBitmap);
                }, error -> ((Throwable) error).printStackTrace()));
    }

    /** Close: leaves without a result. */
    public void _lambda$click$0$BeautyActivity(View view) {
        onBackPressed();
    }

    /** Save: writes the smoothed picture (the loaded one while no level was applied) as JPEG. */
    public void _lambda$click$1$BeautyActivity(View view) {
        try {
            File file = new File(outputPath);
            if (file.exists()) file.delete();
            // Quality 100 is the top JPEG quality. If both bitmaps are still null, the compress
            // call throws, and the catch below shows the error toast instead of returning a
            // result.
            FileOutputStream out = new FileOutputStream(file);
            (smoothBitmap != null ? smoothBitmap : mainBitmap).compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Intent intent = new Intent();
            // The crop and paint screens return their paths under this same key.
            intent.putExtra(getString(R.string.key_crop_path), file.getAbsolutePath());
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the screen stays open, so saving can be tried again.
            android.widget.Toast.makeText(getApplicationContext(), getString(R.string.save_error_msg), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops a filter run still working, so its callback does not touch the views of
        // a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
