/*
 * Loads the key_image_path picture into the crop view through Glide. On save it runs CropImageTask
 * on a computation thread and, back on the main thread, hands the bitmap to save. save writes it
 * as a JPEG to key_output_path and finishes with RESULT_OK. A failing crop shows the save error
 * toast and leaves the screen open, and onDestroy disposes a crop that is still running.
 */
package com.mirorel.myfileassistant.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.CropBitmapTarget;
import app.editor.CropImageTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.isseiaoki.simplecropview.CropImageView;
import com.mirorel.myfileassistant.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The older crop screen (nothing starts it now; FreeCropActivity took its place): save crops the
 * picture to the frame of the crop view (CropImageTask), writes it to the output path and returns
 * that path under key_crop_path.
 */
public class CropActivity extends AppCompatActivity {
    public String imagePath, outputPath;
    public CropImageView cropImageView;
    public Bitmap mainBitmap;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        imagePath = getIntent().getStringExtra(getString(R.string.key_image_path));
        outputPath = getIntent().getStringExtra(getString(R.string.key_output_path));
        cropImageView = findViewById(R.id.crop_image_view);
        findViewById(R.id.img_close).setOnClickListener(view -> onBackPressed());
        // Each tap starts its own crop run, and all of them are held in the one
        // CompositeDisposable.
        findViewById(R.id.img_save).setOnClickListener(view -> disposables.add(Single.fromCallable(new CropImageTask(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> save((Bitmap) bitmap), error -> Toast.makeText(getApplicationContext(),
                        getString(R.string.save_error_msg), Toast.LENGTH_SHORT).show())));
        // Glide's memory and disk caches are skipped, so an output file rewritten at the same path
        // is read fresh.
        Glide.with(this).asBitmap().load(imagePath)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(new CropBitmapTarget(this));
    }

    public void save(Bitmap bitmap) throws Exception {
        File file = new File(outputPath);
        // Any existing output file is deleted, then written anew at full JPEG quality (100).
        if (file.exists()) file.delete();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        Intent intent = new Intent();
        // The path comes back under key_crop_path, the same key the other edit screens use.
        intent.putExtra(getString(R.string.key_crop_path), file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops a crop still running, so its result is not delivered to a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
