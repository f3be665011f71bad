/*
 * Shows the media items copied from SharedFileLists.allItems in a paged VideoPlayAdapter, opening
 * at the index passed as the "pos" extra and titling the screen with that item's name. The toolbar
 * menu hands its choices to VideoMenuItemListener. copyOrMove and deleteCurrentFile act on the
 * pager's current item: the first queues the file in SharedFileLists.tempFiles and opens
 * StorageActivity, and the second deletes it, rebuilds the adapter and posts PathListEvent on the
 * bus. A FileListEvent subscription is held from onCreate until onDestroy, and a banner ad follows
 * the pause, resume and destroy calls.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.privateshare11.view.CustomViewPager;

import app.ads.AdManager;
import app.adapter.VideoPlayAdapter;
import app.callback.VideoDeleteCallback;
import app.callback.VideoMenuItemListener;
import app.callback.VideoPlayErrorHandler;
import app.callback.VideoPlayMediaScanListener;
import app.callback.VideoPlayPageChangeListener;
import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import events.FileListEvent;
import events.PathListEvent;

import app.model.MediaItem;

import files.FileExtensions;



import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import navigation.VideoNavigator;

public class VideoPlayActivity extends AppCompatActivity implements VideoNavigator {
    /**
     * The field is static, so it holds the toolbar of whichever instance ran onCreate last.
     */
    public static RelativeLayout toolbar;
    /**
     * Starts at -1 from the constructor, is set from the "pos" extra, and then moves with
     * onPrevious, onNext and deleteCurrentFile.
     */
    public int position;
    @BindView(R.id.view_pager)
    public CustomViewPager viewPager;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    public VideoPlayAdapter adapter;
    /**
     * This is the activity's own ArrayList, filled by addAll, so removals done by
     * deleteCurrentFile change this list and not the shared one.
     */
    public List<MediaItem> mediaList = new ArrayList<>();
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On every API level except 26 the screen is locked to portrait; 1 is the value of
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        setContentView(R.layout.activity_video_play);
        // Must come after setContentView. ButterKnife finds VideoPlayActivity_ViewBinding by name
        // and fills the @BindView fields from the inflated views.
        ButterKnife.bind(this, getWindow().getDecorView());
        AdManager.showInterstitial(this);
        toolbar = findViewById(R.id.toolbar);
        Intent intent = getIntent();
        // The list is filled before the intent check, so it holds the shared items even when there
        // is no intent.
        mediaList.addAll(SharedFileLists.allItems);
        if (intent != null) {
            position = intent.getIntExtra("pos", 0);
            // An index out of range makes mediaList.get throw, and the exception is caught here.
            // For example, with an empty list and pos 0, the adapter is already set but the title
            // stays unset.
            try {
                adapter = new VideoPlayAdapter(this, mediaList, this);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(position);
                viewPager.setOffscreenPageLimit(0);
                viewPager.setOnPageChangeListener(new VideoPlayPageChangeListener(this));
                txtTitle.setText(mediaList.get(position).name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Delete events from the bus reach VideoDeleteCallback on the main thread.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoDeleteCallback(this), VideoPlayErrorHandler.instance));
        // Starts playback only when the adapter was built and exposes a videoView that is not
        // already playing.
        if (adapter != null && adapter.videoView != null && !adapter.videoView.isPlaying()) {
            adapter.videoView.start();
        }
        load_admob_banner();
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.iv_more:
                // The popup is anchored to the more icon, and its item clicks go to
                // VideoMenuItemListener, which is given this activity.
                PopupMenu popupMenu = new PopupMenu(this, ivMore);
                popupMenu.getMenuInflater().inflate(R.menu.more_menu_video, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new VideoMenuItemListener(this));
                popupMenu.show();
                return;
            default:
                return;
        }
    }

    public VideoPlayActivity() {

        new Handler();
        // No page is known until onCreate reads "pos", and no action waits on the SD-card
        // permission yet.
        this.position = -1;
      
        this.pendingAction = PENDING_ACTION_NONE;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned URI is stored as the SD-card tree URI, and a delete that was waiting is run
        // again with it.
        if (requestCode == 300) {
            String existingSdUri = PreferenceStore.getSdCardTreeUri(this);
            Uri existingUri = existingSdUri != null ? Uri.parse(existingSdUri) : null;
            Uri uri = null;
            if (resultCode == Activity.RESULT_OK) {
                uri = data.getData()  ;
                if (uri != null) {
                    PreferenceStore.saveSdCardTreeUri(this, uri.toString());
                    if (pendingAction == PENDING_ACTION_DELETE) {
                        deleteCurrentFile();
                    }
                }
            }
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Only the read and write grant bits of the result intent are kept, and any
                    // failure to take the permission is caught and printed.
                    int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (uri != null) {
                PreferenceStore.saveSdCardTreeUri(this, existingUri.toString());
                if (pendingAction == PENDING_ACTION_DELETE) {
                    deleteCurrentFile();
                }
            }
        }
    }

    private static final int PENDING_ACTION_NONE   = 0;
    private static final int PENDING_ACTION_DELETE = 1;
    /**
     * deleteCurrentFile sets this to DELETE, and onActivityResult checks it to decide whether to
     * repeat the delete after saving the tree URI.
     */
    public int pendingAction;

    @Override
    public void onBackPressed() {
        // finish runs only when AdManager invokes the callback, so closing depends on the back
        // interstitial finishing its flow.
        AdManager.showBackInterstitial(this, () -> {
            finish();
        });
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Ends the FileListEvent subscription before super.onDestroy, so no delete callbacks reach
        // a destroyed activity.
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!(adapter == null ||  adapter.videoView == null)) {
           // Both the adapter and its videoView are checked first. The video is then moved to 1
           // ms, because VideoView.seekTo takes milliseconds.
           adapter.videoView.seekTo(1);
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The ad unit id is read from the "admbannerid" preference. The banner width in dp is the
     * screen width in pixels divided by density: 1080 px at density 2.75 gives 392 dp for the
     * anchored adaptive size.
     */
    private void load_admob_banner() {

        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);

        adView = new AdView(this);
        SharedPreferences mPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        mPreferences.edit();
        adView.setAdUnitId(mPreferences.getString("admbannerid", "ca"));

        bannerContainer.addView(adView);
        DisplayMetrics metrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));

        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * The index argument is ignored. position drops by one unless it is already 0, and the pager
     * then scrolls to it with animation.
     */
    @Override
    public void onPrevious(int index) {
        if (VideoPlayActivity.this.position != 0) {
            VideoPlayActivity.this.position--;
            if (viewPager != null) {
                viewPager.setCurrentItem(position, true);
            }
        }
    }

    @Override
    public void onNext(int index) {
        // With 5 items and position 4, the check fails and nothing moves; from position 2,
        // position becomes 3.
        if (VideoPlayActivity.this.position != mediaList.size() - 1) {
            VideoPlayActivity.this.position++;
            if (viewPager != null) {
                viewPager.setCurrentItem(position, true);
            }
        }

    }

    public final void copyOrMove() {
        SharedFileLists.tempFiles = new ArrayList<>();
        String str = FileExtensions.getRootPath(VideoPlayActivity.this, true);
        // The bounds check leaves an empty list with nothing queued and no StorageActivity
        // started.
        if (viewPager.getCurrentItem() < mediaList.size()) {
            File file = new File(mediaList.get(viewPager.getCurrentItem()).path);
            if (file.exists()) {
                SharedFileLists.tempFiles.add(file);
                if (str != null) {
                    str.equalsIgnoreCase("");
                }
            }
            SharedFileLists.isLoading=false;

            // StorageActivity opens with type_tag set to copy_move, but only after the dialog
            // interstitial calls back.
            AdManager.showDialogInterstitial(this, () -> {
                Intent intent = new Intent(VideoPlayActivity.this, StorageActivity.class);
                intent.putExtra(getString(R.string.type_tag), getString(R.string.copy_move));
                setResult(Activity.RESULT_OK);
                startActivity(intent);
            });

        }
    }

    public final void deleteCurrentFile() {
        pendingAction = PENDING_ACTION_DELETE;
        final int currentItem = viewPager.getCurrentItem();
        final ArrayList<String> deletedPaths = new ArrayList<>();
        final String warning;
        final File file = new File(mediaList.get(viewPager.getCurrentItem()).path);
        // A write-access result of 2 shows the permission warning and deletes nothing.
        if (FileUtils.checkWriteAccess(file, this) == 2) {
            warning = getResources().getString(R.string.tag_permission_warn);
        } else if (FileUtils.deleteFile(file, this)) {
            MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, VideoPlayMediaScanListener.instance);
            // The item is removed, and the old adapter is released and replaced, so the pager is
            // rebuilt without the deleted entry.
            mediaList.remove(viewPager.getCurrentItem());
            adapter.release();
            adapter = new VideoPlayAdapter(this, mediaList, this);
            viewPager.setAdapter(adapter);
            BusManager.getInstance().post(new PathListEvent(deletedPaths));
            // With 3 items, deleting index 0 leaves currentItem 0, which shows the next item.
            // Deleting index 2 leaves 2 items, so position becomes 1. Deleting the only item
            // leaves the screen through onBackPressed.
            if (currentItem < mediaList.size()) {
                position = currentItem;
                viewPager.setCurrentItem(currentItem);
            } else if (mediaList.size() == 0) {
                onBackPressed();
            } else {
                try {
                    position = currentItem - 1;
                    viewPager.setCurrentItem(currentItem - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The deleted file's path is added to deletedPaths and posted again, so bus
            // subscribers get the path that was removed.
            deletedPaths.add(file.getPath());
            BusManager.getInstance().post(new PathListEvent(deletedPaths));
            return;
        } else {
            // deleteFile returned false, so "Error" is shown.
            warning = "Error";
        }
        Toast.makeText(this, warning, Toast.LENGTH_SHORT).show();
    }

}
