/*
 * Lets the user crop an image file named by the "imagePath" extra and returns the result to the
 * caller. The source is decoded, scaled to fit sourceFrame, and handed to a SimpleCropView
 * CropImageView. The ratio labels and rotate buttons change the crop frame through onClick. The
 * next button takes the cropped bitmap, shrinks it to fit the display if needed, and writes it as
 * JPEG to the "outputPath" extra. It then finishes with RESULT_OK and the written path under
 * "cropPath", while a banner ad follows the activity lifecycle.
 */
package com.mirorel.myfileassistant.edit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.StringUtils;

import com.mirorel.myfileassistant.R;
import com.isseiaoki.simplecropview.CropImageView;

import app.ads.AdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

public class FreeCropActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView sourceImageView, rotateLeftButton, rotateRightButton, nextButton, backButton;
    public ProgressBar progressBar;
    public FrameLayout sourceFrame;
    public CropImageView cropView;
    /**
     * Each label pairs with the layout of the same ratio below. The layouts receive the clicks,
     * and the labels only show which option is selected.
     */
    public TextView freeText, originalText, ratio1x1Text, ratio3x4Text, ratio4x3Text, ratio4x6Text, ratio6x4Text, ratio9x16Text, ratio16x9Text;
    public LinearLayout freeLayout, originalLayout, ratio1x1Layout, ratio3x4Layout, ratio4x3Layout, ratio4x6Layout, ratio6x4Layout, ratio9x16Layout, ratio16x9Layout;
    /**
     * Holds the full decoded source at first. The next handler replaces it with the cropped and
     * display-bounded bitmap that gets written out.
     */
    public Bitmap currentBitmap;
    public String sourcePath;
    public String outputPath;
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_photo_crop);

        AdManager.showInterstitial(this);

        sourceImageView = findViewById(R.id.sourceImageView);
        sourceFrame = findViewById(R.id.sourceFrame);
        cropView = findViewById(R.id.cropImageView);
        rotateLeftButton = findViewById(R.id.buttonRotateLeft);
        rotateRightButton = findViewById(R.id.buttonRotateRight);
        progressBar = findViewById(R.id.progress);
        nextButton = findViewById(R.id.tool_next);
        backButton = findViewById(R.id.tool_back);
        freeText = findViewById(R.id.tv_free);
        originalText = findViewById(R.id.tv_Original);
        ratio1x1Text = findViewById(R.id.tv_1_1);
        ratio3x4Text = findViewById(R.id.tv_3_4);
        ratio4x3Text = findViewById(R.id.tv_4_3);
        ratio4x6Text = findViewById(R.id.tv_4_6);
        ratio6x4Text = findViewById(R.id.tv_6_4);
        ratio9x16Text = findViewById(R.id.tv_9_16);
        ratio16x9Text = findViewById(R.id.tv_16_9);

        ratio1x1Layout = findViewById(R.id.lll_1_1);
        ratio3x4Layout = findViewById(R.id.lll_3_4);
        ratio4x3Layout = findViewById(R.id.lll_4_3);
        ratio4x6Layout = findViewById(R.id.lll_4_6);
        ratio6x4Layout = findViewById(R.id.lll_6_4);
        ratio9x16Layout = findViewById(R.id.lll_9_16);
        ratio16x9Layout = findViewById(R.id.lll_16_9);
        freeLayout = findViewById(R.id.lll_free);
        originalLayout = findViewById(R.id.lll_Original);

        // The caller must supply both extras. sourcePath is decoded and outputPath is overwritten
        // on save.
        sourcePath = getIntent().getStringExtra("imagePath");
        outputPath = getIntent().getStringExtra("outputPath");
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The spinner stays visible until the posted runnable below has loaded the image. If
        // decoding returned null, that branch is skipped and the spinner stays shown.
        progressBar.setVisibility(View.VISIBLE);
        // Decodes at full resolution on the UI thread. BitmapFactory returns null when the path is
        // missing or the data cannot be decoded.
        currentBitmap = BitmapFactory.decodeFile(sourcePath);

        // Posted so the code runs after sourceFrame has been laid out. Otherwise getWidth and
        // getHeight would still be 0 and the scale below would collapse the image.
        sourceFrame.post(new Runnable() {
            @Override
            public void run() {
                if (currentBitmap != null) {
                    currentBitmap = currentBitmap;
                    // Sử dụng matrix để thay đổi kích thước ảnh
                    Matrix matrix = new Matrix();
                    // CENTER keeps the aspect ratio and uses the smaller of the two scale factors.
                    // For example, a 4000x3000 image in a 1000x1500 frame gets min(0.25, 0.5) =
                    // 0.25, giving a 1000x750 copy.
                    matrix.setRectToRect(new RectF(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight()),
                            new RectF(0, 0, sourceFrame.getWidth(), sourceFrame.getHeight()), Matrix.ScaleToFit.CENTER);
                    sourceImageView.setImageBitmap(Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true));
                    //Lấy bitmap che trên imageview
                    final Bitmap bitmap = ((BitmapDrawable) sourceImageView.getDrawable()).getBitmap();
                    //set bitmap cho cropview
                    cropView.setImageBitmap(bitmap);

                    // The crop view is 40 px larger than the bitmap in each dimension and
                    // centered, which leaves 20 px on every side. With the 1000x750 example it
                    // becomes 1040x790.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth() + 40, bitmap.getHeight() + 40);

                    layoutParams.gravity = Gravity.CENTER;
                    cropView.setLayoutParams(layoutParams);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If this is null, the handler returns at once: nothing is written and the
                // activity stays open.
                Bitmap croppedBitmap = cropView.getCroppedBitmap();
                if (croppedBitmap == null) {
                    return;
                }
                currentBitmap = croppedBitmap;
                // The display size in pixels is the upper bound for the saved image. Each branch
                // below keeps the aspect ratio, with integer division truncating the derived side.
                Display display = getWindowManager().getDefaultDisplay();
                int mScWidth = display.getWidth();
                int mScHeight = display.getHeight();
                // Portrait crops are bounded by height first, then by width. For example,
                // 1200x2400 on a 1080x1920 screen becomes 1200*1920/2400 = 960 wide by 1920 high,
                // and 960 already fits the width.
                if (currentBitmap.getHeight() > currentBitmap.getWidth()) {
                    if (currentBitmap.getHeight() > mScHeight) {
                        currentBitmap = Bitmap.createScaledBitmap(currentBitmap, (currentBitmap.getWidth() * mScHeight) / currentBitmap.getHeight(), mScHeight, false);
                    }
                    if (currentBitmap.getWidth() > mScWidth) {
                        currentBitmap = Bitmap.createScaledBitmap(currentBitmap, mScWidth, (currentBitmap.getHeight() * mScWidth) / currentBitmap.getWidth(), false);
                    }
                } else {
                    // Landscape and square crops are bounded by width first. For example,
                    // 3000x2000 on a 1080x1920 screen becomes 1080 wide by 2000*1080/3000 = 720
                    // high, and no height step is needed.
                    if (currentBitmap.getWidth() > mScWidth) {
                        currentBitmap = Bitmap.createScaledBitmap(currentBitmap, mScWidth, (currentBitmap.getHeight() * mScWidth) / currentBitmap.getWidth(), false);
                    }
                    if (currentBitmap.getHeight() > mScHeight) {
                        currentBitmap = Bitmap.createScaledBitmap(currentBitmap, (currentBitmap.getWidth() * mScHeight) / currentBitmap.getHeight(), mScHeight, false);
                    }
                }

                try {
                    File cacheFile = new File(outputPath);

                    // Any earlier file at outputPath is removed so the new JPEG fully replaces it.
                    if (cacheFile.exists()) {
                        cacheFile.delete();
                    }

                    FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                    // Always saved as JPEG at quality 100, whatever the source format was.
                    currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    // Trả về đường dẫn tệp trong Intent
                    Intent resultIntent = new Intent();
                    // The caller reads the absolute path back under the "cropPath" key.
                    resultIntent.putExtra("cropPath", cacheFile.getAbsolutePath()); // Đường dẫn đầy đủ
                    setResult(RESULT_OK, resultIntent);
                    finish(); // Đóng Activity sau khi trả về kết quả

                } catch (Exception e) {
                    // On any failure the user sees a toast. No result is set and the activity
                    // stays open, so the user can try again.
                    e.printStackTrace();
                    android.widget.Toast.makeText(getApplicationContext(), getString(R.string.save_error_msg), android.widget.Toast.LENGTH_SHORT).show();
                }


            }
        });

        // The toolbar back button goes through onBackPressed, so it takes the same ad-then-finish
        // path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        freeLayout.setOnClickListener(this);
        originalLayout.setOnClickListener(this);
        ratio1x1Layout.setOnClickListener(this);
        ratio3x4Layout.setOnClickListener(this);
        ratio4x3Layout.setOnClickListener(this);
        ratio4x6Layout.setOnClickListener(this);
        ratio6x4Layout.setOnClickListener(this);
        ratio9x16Layout.setOnClickListener(this);
        ratio16x9Layout.setOnClickListener(this);
        rotateLeftButton.setOnClickListener(this);
        rotateRightButton.setOnClickListener(this);

        bannerContainer = findViewById(R.id.banner_container);

        adView = new AdView(this);
        // The banner ad unit id comes from the "admbannerid" key in the "USER PREFS" preferences,
        // with "ca" used when the key is absent.
        SharedPreferences userDetails = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        adView.setAdUnitId(userDetails.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);
        DisplayMetrics displayMetrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner needs the width in dp, which is widthPixels divided by density. For
        // example, 1080 px at density 3.0 gives 360.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));

        // 3) Yêu cầu tải quảng cáo với params
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * super.onBackPressed is not called. The activity finishes only from the onAdClosed callback,
     * so leaving depends on AdManager invoking it.
     */
    @Override
    public void onBackPressed() {
        AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * Handles the nine ratio layouts and the two rotate buttons. Each ratio case gives its own
     * label btn_bg and resets the other eight labels to greay_btn_bg before changing the crop
     * mode. A new ratio option needs a line in every case to keep exactly one label highlighted.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lll_free:

                freeText.setBackgroundResource(R.drawable.btn_bg);
                originalText.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio1x1Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio3x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x3Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x6Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio6x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio9x16Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio16x9Text.setBackgroundResource(R.drawable.greay_btn_bg);

                cropView.setCropMode(CropImageView.CropMode.FREE);
                break;

            case R.id.lll_1_1:

                freeText.setBackgroundResource(R.drawable.greay_btn_bg);
                originalText.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio1x1Text.setBackgroundResource(R.drawable.btn_bg);
                ratio3x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x3Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x6Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio6x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio9x16Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio16x9Text.setBackgroundResource(R.drawable.greay_btn_bg);

                cropView.setCropMode(CropImageView.CropMode.SQUARE);
                break;

            case R.id.lll_3_4:

                freeText.setBackgroundResource(R.drawable.greay_btn_bg);
                originalText.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio1x1Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio3x4Text.setBackgroundResource(R.drawable.btn_bg);
                ratio4x3Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x6Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio6x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio9x16Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio16x9Text.setBackgroundResource(R.drawable.greay_btn_bg);

                cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;

            case R.id.lll_4_3:

                freeText.setBackgroundResource(R.drawable.greay_btn_bg);
                originalText.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio1x1Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio3x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x3Text.setBackgroundResource(R.drawable.btn_bg);
                ratio4x6Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio6x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio9x16Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio16x9Text.setBackgroundResource(R.drawable.greay_btn_bg);

                cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;

            case R.id.lll_4_6:

                freeText.setBackgroundResource(R.drawable.greay_btn_bg);
                originalText.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio1x1Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio3x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x3Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x6Text.setBackgroundResource(R.drawable.btn_bg);
                ratio6x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio9x16Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio16x9Text.setBackgroundResource(R.drawable.greay_btn_bg);

                // 4:6 and 6:4 are set as custom width and height ratios rather than through a
                // named CropMode.
                cropView.setCustomRatio(4, 6);
                break;

            case R.id.lll_6_4:

                freeText.setBackgroundResource(R.drawable.greay_btn_bg);
                originalText.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio1x1Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio3x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x3Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x6Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio6x4Text.setBackgroundResource(R.drawable.btn_bg);
                ratio9x16Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio16x9Text.setBackgroundResource(R.drawable.greay_btn_bg);

                cropView.setCustomRatio(6, 4);
                break;

            case R.id.lll_9_16:

                freeText.setBackgroundResource(R.drawable.greay_btn_bg);
                originalText.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio1x1Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio3x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x3Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x6Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio6x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio9x16Text.setBackgroundResource(R.drawable.btn_bg);
                ratio16x9Text.setBackgroundResource(R.drawable.greay_btn_bg);

                cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;

            case R.id.lll_16_9:

                freeText.setBackgroundResource(R.drawable.greay_btn_bg);
                originalText.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio1x1Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio3x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x3Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x6Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio6x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio9x16Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio16x9Text.setBackgroundResource(R.drawable.btn_bg);


                cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;

            case R.id.lll_Original:

                freeText.setBackgroundResource(R.drawable.greay_btn_bg);
                originalText.setBackgroundResource(R.drawable.btn_bg);
                ratio1x1Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio3x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x3Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio4x6Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio6x4Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio9x16Text.setBackgroundResource(R.drawable.greay_btn_bg);
                ratio16x9Text.setBackgroundResource(R.drawable.greay_btn_bg);


                // The Original option uses the FIT_IMAGE crop mode.
                cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;

            // Rotation acts on the image inside cropView and leaves the ratio highlights
            // unchanged. The right button turns it 90 degrees and the left button turns it minus
            // 90 degrees.
            case R.id.buttonRotateRight:
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;

            case R.id.buttonRotateLeft:
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so ad
        // activity follows the activity's visible lifetime.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner when the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
