/*
 * Shows the loaded picture in an ImageViewTouch with a PaintView for strokes, a horizontal colour
 * list and five buttons. Each button's listener is built with this activity. The brush and eraser
 * methods only switch the PaintView's mode, and picking a colour also switches back to the brush.
 * Save passes mainBitmap to PaintBitmapTask on a computation thread; onBitmapReady then writes the
 * result as a JPEG to key_output_path and finishes with RESULT_OK. One CompositeDisposable holds
 * the save runs and is disposed in onDestroy.
 */
package com.mirorel.myfileassistant.edit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorPickerAdapter;
import app.editor.PaintBitmapCallback;
import app.editor.PaintBitmapTarget;
import app.editor.PaintBitmapTask;
import app.editor.PaintClickListener;
import app.editor.PaintDialogCallback;
import app.editor.PaintDismissTask;
import app.editor.PaintFifthClickListener;
import app.editor.PaintFourthClickListener;
import app.editor.PaintSecondClickListener;
import app.editor.PaintThirdClickListener;
import app.imagezoom.ZoomImageBase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.edit.imagezoom.ImageViewTouch;
import com.mirorel.myfileassistant.edit.imagezoom.utils.PaintView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws over the picture with the finger, in the colour picked from the list, or erases strokes.
 * Save lays the strokes onto the picture (PaintBitmapTask), writes it to the output path and
 * returns that path under key_crop_path, as EditActivity reads it.
 */
public class PaintActivity extends AppCompatActivity {
    public static int initMarker;
    public String imagePath, outputPath;
    public ImageViewTouch imageView;
    public PaintView paintView;
    public RecyclerView colorList;
    /**
     * Passed to PaintBitmapTask as it stands when save is tapped; later changes to this field do
     * not reach a run that has already started.
     */
    public Bitmap mainBitmap;
    public ProgressDialog progressDialog;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        imagePath = getIntent().getStringExtra(getString(R.string.key_image_path));
        outputPath = getIntent().getStringExtra(getString(R.string.key_output_path));

        imageView = findViewById(R.id.img_paint);
        imageView.setDisplayType(ZoomImageBase.DisplayMode.FIT_TO_SCREEN);
        // The colour, eraser and brush choices below all go to this view's one Paint.
        paintView = findViewById(R.id.paint_view);

        colorList = findViewById(R.id.color_list);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ColorPickerAdapter colorAdapter = new ColorPickerAdapter(this);
        // Picking a colour goes back to the brush.
        colorAdapter.listener = color -> {
            // The eraser's CLEAR mode wipes pixels whatever the colour, so without this reset the
            // new colour would not show.
            paintView.setEraser(false);
            paintView.setColor(color);
        };
        colorList.setAdapter(colorAdapter);

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so back cannot hide it while a save is running.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.saving));

        findViewById(R.id.img_close).setOnClickListener(new PaintClickListener(this));
        findViewById(R.id.img_save).setOnClickListener(new PaintSecondClickListener(this));
        findViewById(R.id.txt_brush).setOnClickListener(new PaintThirdClickListener(this));
        findViewById(R.id.txt_eraser).setOnClickListener(new PaintFourthClickListener(this));
        findViewById(R.id.txt_color).setOnClickListener(new PaintFifthClickListener(this));

        // Both Glide caches are skipped, so a file rewritten at the same path by an earlier edit
        // is read again.
        Glide.with(this).asBitmap().load(imagePath)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(new PaintBitmapTarget(this));
    }

    /** Close: leaves without a result. */
    public void _lambda$click$0$PaintActivity(View view) {
        onBackPressed();
    }

    /** Save: the strokes are laid onto the picture off the main thread, then written. */
    public void _lambda$click$1$PaintActivity(View view) {
        // Each tap starts a new run in the shared container. The two hooks run when the run is
        // subscribed and when it ends by success, error or disposal. Only an error from the run
        // reaches the toast, and the screen then stays open.
        disposables.add(Single.fromCallable(new PaintBitmapTask(this, mainBitmap))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new PaintDialogCallback(this))
                .doFinally(new PaintDismissTask(this))
                .subscribe(new PaintBitmapCallback(this), error -> Toast.makeText(getApplicationContext(),
                        getString(R.string.save_error_msg), Toast.LENGTH_SHORT).show()));
    }

    /** Brush. */
    public void _lambda$click$2$PaintActivity(View view) {
        // Drops the CLEAR mode; the last picked colour and the stroke width stay.
        paintView.setEraser(false);
    }

    /** Eraser. */
    public void _lambda$click$3$PaintActivity(View view) {
        // Strokes now clear pixels of the paint bitmap to transparent; the picture itself is not
        // changed.
        paintView.setEraser(true);
    }

    /** Colour: shows or hides the colour list. */
    public void _lambda$click$4$PaintActivity(View view) {
        // Anything but VISIBLE, including INVISIBLE, becomes VISIBLE.
        colorList.setVisibility(colorList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Writes the painted picture to the output path (as JPEG) and returns its path. */
    public void onBitmapReady(Bitmap bitmap) throws IOException {
        File file = new File(outputPath);
        // An existing file is deleted, then written anew at the top JPEG quality of 100.
        if (file.exists()) file.delete();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        Intent intent = new Intent();
        intent.putExtra(getString(R.string.key_crop_path), file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops a save still running, so its callback does not reach a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
