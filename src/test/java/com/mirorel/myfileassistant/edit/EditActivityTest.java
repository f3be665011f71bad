/*
 * Each test starts from openEditor, which writes a 600x300 PNG and opens EditActivity with its
 * path and an output path. openTool taps a tool button, reads the intent the editor started for a
 * result and builds that tool. The test waits with waitFor for the tool's bitmaps, drives it by
 * touches or taps, and saveAndReturn taps save, waits for the tool to finish and hands the result
 * back. After that the editor's imagePath must be the output file, which is decoded for pixel
 * checks. assertColor allows 40 per channel because the output is JPEG.
 */
package com.mirorel.myfileassistant.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import app.adapter.FilterAdapter;

import com.mirorel.myfileassistant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The editor as the user drives it: EditActivity opened on a picture, each tool opened from it,
 * used, saved, and its result handed back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    File source, output;
    EditActivity edit;

    @Before
    public void openEditor() throws Exception {
        // Both files sit in Robolectric's external storage directory.
        source = new File(Environment.getExternalStorageDirectory(), "photo.png");
        output = new File(Environment.getExternalStorageDirectory(), "edited.jpg");
        // 600x300: the left half black and white stripes two pixels wide, the right half blue.
        Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 300; y++) {
                // x 0–1 is black, 2–3 white, 4–5 black again, and so on; every x from 300 on is
                // blue.
                bitmap.setPixel(x, y, x >= 300 ? Color.BLUE : (x / 2) % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        source.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("imagePath", source.getPath()).putExtra("outputPath", output.getPath());
        // setup() runs the editor through create, start and resume.
        edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    @Test
    public void paintStrokeIsDrawnIntoTheSavedImageAndSaveReturnsIt() throws Exception {
        PaintActivity paint = openTool(R.id.layout_paint, PaintActivity.class);
        // Both bitmaps must exist before a stroke can land; waitFor idles the looper until they
        // do.
        waitFor(() -> paint.mainBitmap != null && paint.paintView.getPaintBit() != null);
        // A red stroke across the middle of the view, which is the middle of the picture.
        View view = paint.paintView;
        // A horizontal drag along the view's middle row, 5 px inside each edge.
        drag(view, 5, view.getHeight() / 2f, view.getWidth() - 5, view.getHeight() / 2f);
        // Opening the colour row resizes the paint area; the red stroke stays. Then a stroke in the picked colour.
        paint.findViewById(R.id.txt_color).performClick();
        // The colour list's rows exist only once it has laid out.
        waitFor(() -> paint.colorList.findViewHolderForAdapterPosition(0) != null);
        paint.colorList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Whatever the first swatch sets becomes the colour the second stroke must carry.
        int picked = paint.paintView.paint.getColor();
        // Half way across the view and 30 px below its middle.
        float[] at = {view.getWidth() / 2f, view.getHeight() / 2f + 30};
        drag(view, 5, at[1], view.getWidth() - 5, at[1]);
        Matrix toPicture = new Matrix();
        // The image view's matrix maps picture to view, and its inverse turns the view point into
        // picture pixels, so the check looks where the second stroke landed.
        paint.imageView.getImageViewMatrix().invert(toPicture);
        toPicture.mapPoints(at);
        Bitmap saved = saveAndReturn(paint, R.id.img_save);
        assertEquals(600, saved.getWidth());
        // The first stroke's colour, red, at the middle row of the blue half.
        assertColor(Color.RED, saved.getPixel(450, 150));
        assertColor(picked, saved.getPixel((int) at[0], (int) at[1]));
        // Row 50 lies off both strokes and keeps its blue.
        assertColor(Color.BLUE, saved.getPixel(450, 50));

        // Saving the editor finishes it and hands back the output path.
        edit.findViewById(R.id.txt_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(output.getPath(), shadowOf(edit).getResultIntent().getStringExtra("outputPath"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void cropToARatioSavesASmallerSquareImage() throws Exception {
        FreeCropActivity crop = openTool(R.id.layout_crop, FreeCropActivity.class);
        waitFor(() -> crop.cropView.getDrawable() != null);
        // Picks the 1:1 ratio, which frames a centred square.
        crop.findViewById(R.id.lll_1_1).performClick();
        // The centred square's bottom right corner dragged to its centre, then the frame dragged off the right edge.
        RectF frame = new RectF(crop.cropView.getCropRect());
        // The crop rect is in picture coordinates; the image matrix maps it onto the view so the
        // drags below hit its edges.
        crop.cropView.getImageMatrix().mapRect(frame);
        float third = frame.width() / 3;
        drag(crop.cropView, frame.right, frame.bottom, frame.centerX(), frame.centerY());
        // The grab point lies a third in from the old top left, still inside the shrunken square;
        // dragging it to x 2000, far past the view, pushes the frame against the picture's right
        // edge, into the blue half.
        drag(crop.cropView, frame.left + third, frame.top + third, 2000, frame.top + third);
        Bitmap saved = saveAndReturn(crop, R.id.tool_next);
        assertEquals(saved.getWidth(), saved.getHeight());
        // A centred square on a 300-high picture is at most 300 wide, so under 150 shows the
        // corner drag shrank it.
        assertTrue(saved.getWidth() < 150);
        // It now holds only the blue right half of the picture.
        assertColor(Color.BLUE, saved.getPixel(0, 0));
        assertColor(Color.BLUE, saved.getPixel(saved.getWidth() - 1, saved.getHeight() - 1));

        // With the picture gone, Next crops nothing and the crop stays open.
        output.delete();
        // openTool only peeks; the earlier tool's start was consumed by saveAndReturn, so this
        // peek sees the new start.
        FreeCropActivity again = openTool(R.id.layout_crop, FreeCropActivity.class);
        again.findViewById(R.id.tool_next).performClick();
        assertFalse(again.isFinishing());
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // The three events share down time 0 with event times 0, 5 and 9 ms; the one move jumps
        // straight to the end point. Coordinates are local to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void filterChangesThePixels() throws Exception {
        FilterActivity filter = openTool(R.id.layout_filter, FilterActivity.class);
        waitFor(() -> filter.loadedBitmap != null);
        // Filter 3 inverts: blue turns yellow.
        View item = ((FilterAdapter.FilterViewHolder) filter.filterRecycler.findViewHolderForAdapterPosition(3)).image;
        item.performClick();
        waitFor(() -> filter.filteredBitmap != null);
        Bitmap saved = saveAndReturn(filter, R.id.img_save);
        // Blue (0,0,255) inverted is (255,255,0), which is yellow.
        assertColor(Color.YELLOW, saved.getPixel(450, 150));
    }

    @Test
    public void placedStickerIsDrawnIntoTheSavedImage() throws Exception {
        StickerActivity sticker = openTool(R.id.layout_sticker, StickerActivity.class);
        waitFor(() -> sticker.bitmap != null);
        // The categories show first; Heart lists its stickers; its red circle lands centred on the picture.
        assertEquals(View.GONE, sticker.stickersTypeList.getVisibility());
        // Position 2 is the Heart category.
        sticker.stickersList.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Heart", sticker.themeNameText.getText().toString());
        waitFor(() -> sticker.stickersTypeList.findViewHolderForAdapterPosition(0) != null);
        // The tap goes to the row's img child.
        sticker.stickersTypeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).performClick();
        Bitmap saved = saveAndReturn(sticker, R.id.img_save);
        // (300,150) is the picture's centre, where the sticker is placed; rgb(220,20,60) is its
        // red.
        assertColor(Color.rgb(220, 20, 60), saved.getPixel(300, 150));
        // (550,150) lies outside the sticker and keeps its blue.
        assertColor(Color.BLUE, saved.getPixel(550, 150));
    }

    @Test
    public void beautySmoothingChangesThePixels() throws Exception {
        BeautyActivity beauty = openTool(R.id.layout_beauty, BeautyActivity.class);
        waitFor(() -> beauty.mainBitmap != null);
        // Drag the smoothing bar to its end: the black and white stripes blur into grey.
        SeekBar bar = beauty.smoothBar;
        // A press and release at the right end of the track, with no move, sets the bar to its end
        // value, 10.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, bar.getWidth() - 1, 5, 0));
        assertEquals(10, bar.getProgress());
        waitFor(() -> beauty.smoothBitmap != null);
        Bitmap saved = saveAndReturn(beauty, R.id.img_save);
        // x 101 gives (101/2) % 2 = 0, a black pixel at the start. The red channel stands for
        // grey, whose channels are equal, and a value between 60 and 200 shows it was blurred with
        // its white neighbours.
        int grey = Color.red(saved.getPixel(101, 150));
        assertTrue(String.valueOf(grey), grey > 60 && grey < 200);
    }

    @Test
    public void cancelLeavesTheSourceUntouched() throws Exception {
        byte[] before = Files.readAllBytes(source.toPath());
        PaintActivity paint = openTool(R.id.layout_paint, PaintActivity.class);
        waitFor(() -> paint.mainBitmap != null);
        paint.findViewById(R.id.img_close).performClick();
        assertTrue(paint.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paint).getResultCode());
        edit.findViewById(R.id.img_back).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
        // No tool result came back, so the editor still points at the source.
        assertEquals(source.getPath(), edit.imagePath);
        assertFalse(output.exists());
        assertArrayEquals(before, Files.readAllBytes(source.toPath()));
    }

    <T extends Activity> T openTool(int id, Class<T> tool) {
        edit.findViewById(id).performClick();
        // peek leaves the start recorded; saveAndReturn later takes it with
        // getNextStartedActivityForResult to pair the result with the right request.
        Intent intent = shadowOf(edit).peekNextStartedActivityForResult().intent;
        assertEquals(tool.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(tool, intent).setup().get();
    }

    /** Clicks the tool's save button, waits until it finishes, hands its result to the editor. */
    Bitmap saveAndReturn(Activity tool, int saveId) throws Exception {
        tool.findViewById(saveId).performClick();
        waitFor(tool::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
        // receiveResult calls the editor's onActivityResult with the request code of that intent.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(tool).getResultIntent());
        assertEquals(output.getPath(), edit.imagePath);
        byte[] bytes = Files.readAllBytes(output.toPath());
        // decodeByteArray returns null for bytes it cannot decode, and the callers' pixel reads
        // would then throw.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Sleeps before idling and does not idle again before the last check. It gives up after 1000
     * rounds, about 10 s, and then fails the assertion.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static void assertColor(int expected, int actual) {
        // Each channel must differ by less than 40: (20,10,230) passes for blue (0,0,255). On
        // failure the message shows the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }
}
