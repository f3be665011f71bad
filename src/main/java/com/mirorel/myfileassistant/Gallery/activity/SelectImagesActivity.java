/*
 * Lets the user pick photos in a tabbed pager and copy them into a named album folder under
 * external storage, with a banner ad at the bottom. Picked items are read from the static
 * SharedFileLists.fileItems list, which this activity replaces with an empty list on creation and
 * on back. The add-to-album button copies them on a background thread, then hands the list of new
 * files to AlbumCreateTask on the UI thread. Back navigation resets the selection flags in both
 * selection fragments' static item lists before finishing once an interstitial closes.
 */
package com.mirorel.myfileassistant.Gallery.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.gallery.action.AlbumCreateTask;

import app.gallery.TabPagerAdapter;

import app.ads.AdManager;

import com.google.android.gms.ads.AdRequest;

import com.mirorel.myfileassistant.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.core.FileUtils;
import app.core.SharedFileLists;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import files.FileExtensions;

import app.gallery2.AlbumSelectionFragment2;
import app.gallery2.PhotoSelectionFragment;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import app.model.DateHeaderItem;
import app.model.MediaItem;


import app.util.StringUtils;

public class SelectImagesActivity extends AppCompatActivity {

    public ImageView closeButton;
    public FrameLayout bannerContainer;
    public ViewPager viewPager;
    public RelativeLayout addToAlbumLayout;
    public TabLayout tabLayout;
    /**
     * Static, so the shared count label can be reached through the class; it is set to "0
     * Selected" in onCreate.
     */
    public static AppCompatTextView selectedCountText;
    public AdView adView;
    public Toolbar toolbar;
    /**
     * Built in onCreate with a delete message; copySelectedFiles swaps in the copy message before
     * showing it.
     */
    public ProgressDialog progressDialog;
    /**
     * External storage root, set on each add-to-album click before copying starts; the album
     * folder is built under it.
     */
    public String rootPath;
    /**
     * Album folder name from the "folder" extra, falling back to "abc" when that key is absent.
     */
    public String folderName = "";
    /**
     * Suffix counter for createUniqueFile; it is a field, so it must be reset to 1 before each
     * clash is resolved.
     */
    public int duplicateIndex = 1;

    @Override
    public void onBackPressed() {
        // Leaves selection mode on the photo tab: every MediaItem is unselected with selection
        // mode off, and any other non-null entry is treated as a DateHeaderItem and unchecked.
        // Exceptions are only printed, so back still proceeds.
        try {
            for (int i = 0; i < PhotoSelectionFragment.selectedItems.size(); i++) {
                if (PhotoSelectionFragment.selectedItems.get(i) != null) {
                    if (PhotoSelectionFragment.selectedItems.get(i) instanceof MediaItem) {
                        ((MediaItem) PhotoSelectionFragment.selectedItems.get(i)).selectionMode = false;
                        ((MediaItem) PhotoSelectionFragment.selectedItems.get(i)).selected = false;
                    } else {
                        ((DateHeaderItem) PhotoSelectionFragment.selectedItems.get(i)).selectable = false;
                        ((DateHeaderItem) PhotoSelectionFragment.selectedItems.get(i)).checked = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The album tab's items are unchecked but kept selectable, the reverse of the photo tab's
        // reset above. This loop has no try/catch.
        for (int i = 0; i < AlbumSelectionFragment2.displayItems.size(); i++) {
            if (AlbumSelectionFragment2.displayItems.get(i) != null) {
                if (AlbumSelectionFragment2.displayItems.get(i) instanceof MediaItem) {
                    ((MediaItem) AlbumSelectionFragment2.displayItems.get(i)).selectionMode = true;
                    ((MediaItem) AlbumSelectionFragment2.displayItems.get(i)).selected = false;
                } else {
                    ((DateHeaderItem) AlbumSelectionFragment2.displayItems.get(i)).selectable = true;
                    ((DateHeaderItem) AlbumSelectionFragment2.displayItems.get(i)).checked = false;
                }
            }
        }
        // Drops the picked files so a later screen starts with an empty selection.
        SharedFileLists.fileItems = new ArrayList<>();

        // The activity finishes only from the ad callback, so it closes once the back interstitial
        // reports it was closed.
        AdManager.showBackInterstitial(SelectImagesActivity.this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_images);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.sliding_tabs);
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        toolbar = findViewById(R.id.toolbar);
        closeButton = findViewById(R.id.iv_close);
        selectedCountText = findViewById(R.id.txt_select);
        TextView addToAlbumBtn = findViewById(R.id.add_to_album);
        addToAlbumLayout = findViewById(R.id.ll_add_to_album);
        setSupportActionBar(toolbar);
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(1);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);
        // ViewPager changes are mirrored into the tab strip here; tab taps are mirrored back by
        // the listener below.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, 1));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        SharedFileLists.fileItems = new ArrayList<>();
        selectedCountText.setText("0 Selected");

        FileExtensions.getRootPath(this, true);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            folderName = extras.getString("folder", "abc");
        }

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // On reselecting the first tab, the photo fragment's refresh callback runs after
                // 500 ms; other tabs do nothing.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tab.getPosition() == 0) {
                            PhotoSelectionFragment.refreshCallback.onRefresh();
                        }
                    }
                }, 500);
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
        viewPager.setOffscreenPageLimit(1);

        // pendingRefresh is set before the check, so copySelectedFiles always passes its own guard
        // from this path. Nothing happens when no file is picked.
        addToAlbumLayout.setOnClickListener(v -> {
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            SharedFileLists.pendingRefresh = true;
            ArrayList<MediaItem> fileItems = SharedFileLists.fileItems;
            if (fileItems != null && fileItems.size() != 0) {
                copySelectedFiles();
            }
        });

        closeButton.setOnClickListener(v -> onBackPressed());
        //////  banners ad  /////////////////

        bannerContainer = findViewById(R.id.banner_container);

        adView = new AdView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The banner unit id comes from the "admbannerid" preference, with "ca" used if it is
        // absent.
        adView.setAdUnitId(sharedPreferences.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);
        DisplayMetrics displayMetrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The screen width in dp is used as the ad width.
        float adWidth = displayMetrics.widthPixels / displayMetrics.density;
        // Example: 1080 px at density 2.75 gives about 392 dp, so the adaptive banner is requested
        // 392 dp wide for the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
        adView.setAdSize(adSize);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        final AdRequest adRequest = adRequestBuilder.build();

        adView.loadAd(adRequest);
    }

    /**
     * Recursively tries name(n) in the folder, raising duplicateIndex until a free path is found.
     * The suffix goes after the whole name. Example: "Trip" with Trip(1) taken and Trip(2) free
     * returns folder/Trip(2) and leaves duplicateIndex at 2.
     */
    public final File createUniqueFile(String fileName, String folderPath) {
        String fileNameWithDuplicateIndex = fileName + "(" + duplicateIndex + ")";
        File destinationFile = new File(new StringBuilder(folderPath).append(File.separator).append(fileNameWithDuplicateIndex).toString());

        if (!destinationFile.exists()) {
            return destinationFile;
        } else {
            // Increment duplicate index and continue checking for uniqueness
            duplicateIndex++;
            return createUniqueFile(fileName, folderPath);
        }
    }

    /**
     * Copies every picked item into rootPath/app_name/folderName off the UI thread, creating both
     * folders when missing. Clashing names are renamed rather than overwritten. One failed item is
     * printed and skipped, so only successful copies reach the result list. Relies on rootPath and
     * folderName being set first.
     */
    public void copySelectedFiles() {
        if (SharedFileLists.pendingRefresh) {
            if (progressDialog != null) {
                progressDialog.setMessage(getString(R.string.copy_file_title));
                progressDialog.show();
            }
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    // mkdir creates one level, so the app folder has to exist before the album
                    // folder inside it.
                    File file = new File(rootPath + File.separator + getResources().getString(R.string.app_name));
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File file1 = new File(file.getAbsolutePath() + File.separator + folderName);
                    if (!file1.exists()) {
                        file1.mkdir();
                    }
                    ArrayList<File> arrayList = new ArrayList<>();
                    for (int i = 0; i < SharedFileLists.fileItems.size(); i++) {
                        File file2 = new File(SharedFileLists.fileItems.get(i).path);
                        try {
                            // A clashing directory gets the "(n)" suffix via createUniqueFile. A
                            // clashing file gets a timestamp instead.
                            if (file2.isDirectory()) {
                                String path = file1.getPath() + File.separator + file2.getName();
                                File file3 = new File(path);
                                if (!file3.exists()) {
                                    FileUtils.copyFile(file2, file3, SelectImagesActivity.this);
                                    arrayList.add(file3);
                                } else {
                                    duplicateIndex = 1;
                                    File destinationFile = createUniqueFile(file2.getName(), file1.getPath());
                                    FileUtils.copyFile(file2, destinationFile, SelectImagesActivity.this);
                                    arrayList.add(destinationFile);
                                }
                            } else {
                                File file6 = new File(file1.getPath() + File.separator + file2.getName());
                                if (!file6.exists()) {
                                    FileUtils.copyFile(file2, file6, SelectImagesActivity.this);
                                    arrayList.add(file6);
                                } else {
                                    // A clashing file gets the current millis before its last
                                    // dot. Example: "a.jpg" becomes
                                    // "a_1700000000000.jpg"; "a.b.jpg" becomes "a.b_1700000000000.jpg".
                                    int dot = file2.getName().lastIndexOf('.');
                                    File file7 = new File(file1.getPath() + File.separator + (dot >= 0 ? file2.getName().substring(0, dot) : file2.getName()) + "_" + System.currentTimeMillis() + (dot >= 0 ? file2.getName().substring(dot) : ""));
                                    FileUtils.copyFile(file2, file7, SelectImagesActivity.this);
                                    arrayList.add(file7);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The collected destinations are passed to AlbumCreateTask on the UI thread,
                    // including an empty list when every copy failed.
                    runOnUiThread(new AlbumCreateTask(SelectImagesActivity.this, arrayList));
                }
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        // The ad is paused before super.onPause, resumed after super.onResume and destroyed before
        // super.onDestroy. The null checks cover an onCreate that stopped before adView was made.
        AdView lifecycle = adView;
        if (lifecycle != null) {
            lifecycle.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AdView lifecycle = adView;
        if (lifecycle != null) {
            lifecycle.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView lifecycle = adView;
        if (lifecycle != null) {
            lifecycle.resume();
        }
    }

}
