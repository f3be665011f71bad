/*
 * Main gallery screen built around a tabbed ViewPager. Its tab bar swaps the header action between
 * an add-album button and a sort-filter button, and a bottom bar shares or deletes the items
 * selected on the photos page. The two click-listener methods open the album-creation sheet and
 * the sort sheet; the back key closes them in that order before a back interstitial ends the
 * screen. An adaptive banner follows the activity lifecycle. onUserLeaveHint,
 * startActivityForResult and onResume work together so that returning from outside the app
 * restarts ImageDataService and reloads the photos page in its stored sort.
 */
package com.mirorel.myfileassistant.Gallery.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.mirorel.myfileassistant.Gallery.utils.MyTabLayout;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.service.ImageDataService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ads.AdManager;
import app.album.dialog.CreateAlbumHelper;
import app.album.dialog.ShowKeyboardTask;
import com.google.android.gms.ads.AdSize;
import dialogs.DialogHelper;
import app.gallery.GalleryPagerAdapter;
import app.gallery.action.GalleryMainClickListener1;
import app.gallery.action.DialogHelpers;
import app.gallery.action.GalleryMainClickListener0;
import app.gallery2.PhotosFragment;
import app.gallery2.ReloadFavoritesTask;
import app.gallery2.ReloadDefaultTask;
import app.gallery2.ReloadRecentTask;
import app.gallery2.ReloadHiddenTask;
import app.gallery2.BottomSheetDismissListener;
import app.gallery2.PermissionCheckClickListener;
import app.gallery2.StartTaskRunnable;
import app.model.MediaItem;
import app.sorting.ExpandSheetTask;
import app.sorting.SortFilterSheet;
import app.sorting.SortPrefs;
import app.util.StringUtils;

public class GalleryMainActivity2 extends AppCompatActivity {
    /**
     * Album-creation sheet helper; the state of its bottomSheet decides the first branch of
     * onBackPressed.
     */
    public CreateAlbumHelper searchController;

    public ImageView backButton;
    public LinearLayout bottomOptions;
    public MyTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Set by onUserLeaveHint when the user leaves for something outside this app; onResume acts on
     * it once and clears it.
     */
    public boolean leftApp = false;
    /**
     * True while the last activity started from here belongs to this package; onUserLeaveHint
     * reads it and then resets it.
     */
    public boolean ownScreen = false;
    public LinearLayout sendLayout,deleteLayout;
    public GalleryPagerAdapter pagerAdapter;
    public ImageView filterButton,addAlbumIcon;
    /**
     * Static, so it holds the frame of the most recently created instance of this screen.
     */
    public static FrameLayout liFrame;
    public AdView adView;
    public FrameLayout bannerContainer;


    // make a callback
    public SortFilterSheet.SortHost listener =
            new GalleryMainHost(this);

    /**
     * Sort and filter sheet, created in onCreate, with the listener field as its host.
     */
    public SortFilterSheet mediaPresenter;


    /**
     * Opens the sort sheet. Views are bound and the back layout is shown first, and the expand
     * task is posted with zero delay so it runs on a later turn of this looper rather than inside
     * the click.
     */
    public void _lambda$setClickListeners$0$GalleryMainActivity2(View view) {
        SortFilterSheet mediaPresenter = this.mediaPresenter;
        mediaPresenter.bindViews();
        mediaPresenter.backLayout.setVisibility(View.VISIBLE);
        new Handler(Looper.myLooper()).postDelayed(new ExpandSheetTask(mediaPresenter),	0);
    }

    /**
     * Opens the album-creation sheet in state 3, the value onBackPressed treats as open, with the
     * collapsed state skipped. The keyboard task is posted 300 ms later, after the name field has
     * requested focus.
     */
    public void _lambda$setClickListeners$1$GalleryMainActivity2(View view) {
        CreateAlbumHelper createAlbumHelper = searchController;
        createAlbumHelper.setUp();
        createAlbumHelper.overlay.setVisibility(View.VISIBLE);
        createAlbumHelper.nameInput.requestFocus();
        createAlbumHelper.nameInput.addTextChangedListener(createAlbumHelper.textWatcher);
        createAlbumHelper.bottomSheet.setState(3);
        createAlbumHelper.bottomSheet.setSkipCollapsed(true);
        new Handler(Looper.myLooper()).postDelayed(new ShowKeyboardTask(createAlbumHelper), 300);
    }

    /**
     * Each press closes one thing. The album sheet closes if it is in state 3; otherwise the sort
     * sheet closes if it is in state 3. Only when neither is open does the press go through the
     * back interstitial, and the activity finishes only from onAdClosed.
     */
    @Override
    public void onBackPressed() {
        CreateAlbumHelper aHelper = this.searchController;
        if ((aHelper.bottomSheet.getState() == 3 ? 1 : 0) != 0) {
            aHelper.reset();
        }

        else {
            SortFilterSheet mediaPresenter = this.mediaPresenter;
            if ((mediaPresenter.sheet.getState() == 3 ? 1 : 0) != 0 || (mediaPresenter.sheet.getState() == 3 ? 1 : 0) != 0) {
                mediaPresenter.closeSheet();
            } else {
                AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        GalleryMainActivity2.this.finish();
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is forced on every API level except 26 (Android 8.0), where the orientation is
        // left as declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_main2);

        AdManager.showInterstitial(this);

        addAlbumIcon=findViewById(R.id.icAddAlbum);
        filterButton=findViewById(R.id.btnOptionFilter);

        filterButton.setOnClickListener(new GalleryMainClickListener0(this));

        addAlbumIcon.setOnClickListener(new GalleryMainClickListener1(this));

        liFrame = (FrameLayout) findViewById(R.id.li_frame);


        LinearLayout creativityLayout=findViewById(R.id.lout_creativity);
        LinearLayout albumLayout=findViewById(R.id.lout_add_to_album);
        deleteLayout=findViewById(R.id.lout_delete);
        sendLayout=findViewById(R.id.lout_send);
        bottomOptions= findViewById(R.id.ll_bottom_option);




        // AD MOB BANNER ADDD...:
        bannerContainer=findViewById(R.id.banner_container);
        this.adView = new AdView(this);
        // The banner unit id comes from the USER PREFS store under admbannerid, falling back to
        // "ca" when the key is missing.
        SharedPreferences sp2 = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        sp2.edit();
        this.adView.setAdUnitId(sp2.getString("admbannerid","ca"));
        bannerContainer.addView(this.adView);


        // The adaptive size takes the width in dp: widthPixels divided by density, truncated. For
        // example, 1080 px at density 3.0 gives 360.
        final DisplayMetrics metrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float width = (float) metrics.widthPixels;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / metrics.density));




        // Size and unit id are both set before loadAd, as AdView requires.
        this.adView.setAdSize(adSize);
        adView.loadAd(new AdRequest.Builder().build());
        searchController = new CreateAlbumHelper(this);
        mediaPresenter = new SortFilterSheet(this);
        // The sort sheet's host is assigned right after construction, before any click can open
        // the sheet.
        mediaPresenter.host =  listener;

        viewPager =  findViewById(R.id.viewpager);
        tabLayout =  findViewById(R.id.sliding_tabs);
        AppBarLayout appbar =  findViewById(R.id.appbar_layout);
        backButton =  findViewById(R.id.img_back);

        tabLayout.setDividers(GalleryMainActivity2.this);
        tabLayout.setTabRippleColor(null);
        // The photos page reaches this screen through GalleryHost. pagerAdapter.mediaFragment is
        // read later by the send, delete and resume code, and only onResume checks it for null.
        pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager(), GalleryMainActivity2.this,2,new GalleryHost(this));

        viewPager.setAdapter(pagerAdapter);
        // Page swipes move the tab indicator here, and tabListener below moves the pager on tab
        // clicks, which keeps the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem(tab.getPosition());

              // Position 1 shows the filter button and hides add-album; any other position does
              // the reverse.
              if (tab.getPosition()==1){

                  addAlbumIcon.setVisibility(View.GONE);
                  filterButton.setVisibility(View.VISIBLE);
              }
              else {
                  addAlbumIcon.setVisibility(View.VISIBLE);
                  filterButton.setVisibility(View.GONE);
              }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                // Reselecting tab 0 refreshes through the static PhotosFragment.selectionListener
                // after 500 ms; reselecting any other tab posts the task, but it does nothing.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tab.getPosition()==0)
                            PhotosFragment.selectionListener.onRefresh();
                    }
                },500);

            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);


        sendLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomOptions.setVisibility(View.GONE);

                PhotosFragment fragment=pagerAdapter.mediaFragment;
                // Throws NullPointerException here if the photos page has not been created yet.
                Objects.requireNonNull(fragment);
                ArrayList<Uri> uris = new ArrayList<>();
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

                // Only non-null MediaItem entries marked selected are shared, and other entry
                // types in items are skipped. Each path becomes a content URI whose authority is
                // the package name followed by the tag_provider string.
                for (int i = 0; i < fragment.items.size(); i++) {
                    if (fragment.items.get(i) != null && fragment.items.get(i) instanceof MediaItem) {
                        MediaItem mediaItem = (MediaItem) fragment.items.get(i);
                        if (mediaItem.selected) {
                            Uri uri = FileProvider.getUriForFile(fragment.getContext(), fragment.getActivity().getPackageName() + fragment.getString(R.string.tag_provider), new File(mediaItem.path));
                            uris.add(uri);

                        }
                    }
                }

                shareIntent.setType(fragment.getString(R.string.allType));
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the content URIs.
                shareIntent.addFlags(1);
                shareIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // If nothing was selected, the chooser still opens, with an empty stream list.
                Intent share= Intent.createChooser(shareIntent, "Share with...");

                fragment.startActivity(share);

            }

        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomOptions.setVisibility(View.GONE);

                PhotosFragment fragment=pagerAdapter.mediaFragment;
                // The delete confirmation is a bottom sheet dialog. Its cancel button gets
                // BottomSheetDismissListener and its OK button gets PermissionCheckClickListener,
                // each given the photos page and the dialog.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getActivity(), R.style.WideDialog);

                // Set up and show the dialog, then wire its cancel button.
                DialogHelpers.showDialogAndFindView(0, DialogHelper.setupDialog(bottomSheetDialog, 1, true, R.layout.dialog_delete, true), bottomSheetDialog, 17, R.id.btn_cancel).setOnClickListener(new BottomSheetDismissListener(fragment,bottomSheetDialog));
                // btn_ok is looked up after the setup call above, which was passed the
                // dialog_delete layout.
                bottomSheetDialog.findViewById(R.id.btn_ok).setOnClickListener(new PermissionCheckClickListener(fragment,bottomSheetDialog));

            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back icon goes through the same sheet-closing and interstitial
                // sequence as the system back key.
                onBackPressed();
            }
        });

        // Keeps one page on each side of the current page alive while off screen.
        viewPager.setOffscreenPageLimit(1);

    }



    @Override
    public void onPause() {
        super.onPause();
        // The banner's ad activity is paused here and resumed in onResume.
        AdView banner = this.adView;
        if (banner != null) {
            banner.pause();
        }
    }

    /**
     * Trace: pressing Home while ownScreen is false sets leftApp to true. Opening one of this
     * app's own activities first sets ownScreen to true in startActivityForResult, so the hint
     * that follows leaves leftApp false. ownScreen is then cleared for the next departure.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The user is leaving this screen for home or another app, so the media will be reloaded
        // on resume. A screen of this app started from here does not count.
        leftApp = !ownScreen;
        ownScreen = false;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity.startActivity also routes here with request code -1, so every launch updates
        // ownScreen. It becomes true only for an explicit component inside this package and false
        // for implicit intents such as a share chooser.
        ownScreen = intent.getComponent() != null && getPackageName().equals(intent.getComponent().getPackageName());
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView banner = this.adView;
        if (banner != null) {
            banner.resume();
        }
        // Runs once per return from outside the app: dataLoaded is cleared, and ImageDataService
        // is stopped and started again.
        if (leftApp ) {
            leftApp = false;
            ImageDataService.dataLoaded = false;
            Intent intent = new Intent(this, ImageDataService.class);
            stopService(intent);
            startService(intent);
            // The page reload is skipped if the adapter or the photos page does not exist yet;
            // which reload runs depends on the stored sort type.
            if (pagerAdapter != null && pagerAdapter.mediaFragment != null) {
                if (SortPrefs.getSortType(this) == 2) {
                    String str = SortPrefs.getDateMode(this);
                    Objects.requireNonNull(str);
                    // 65535 is (char) -1, a value that matches none of the branches below, so a
                    // date mode other than D, M or Y reloads nothing.
                    char mode = 65535;
                    // A one-character string's hashCode equals its character code: "D" hashes to
                    // 68, "M" to 77 and "Y" to 89. The equals checks reject any other string that
                    // happens to share one of those hashes.
                    switch (str.hashCode()) {
                        case 68:
                            if (str.equals("D")) {
                                mode = 0;
                                break;
                            }
                            break;
                        case 77:
                            if (str.equals("M")) {
                                mode = 1;
                                break;
                            }
                            break;
                        case 89:
                            if (str.equals("Y")) {
                                mode = 2;
                                break;
                            }
                            break;
                    }
                    // Mode D reloads directly on this thread, while M and Y hand their reload
                    // tasks to the UI thread.
                    if (mode == 0) {
                        pagerAdapter.mediaFragment.reloadItems();
                    } else if (mode == 1) {
                        PhotosFragment fragment = pagerAdapter.mediaFragment;
                        fragment.getActivity().runOnUiThread(new ReloadRecentTask(fragment));
                    } else if (mode == 2) {
                        PhotosFragment fragment = pagerAdapter.mediaFragment;
                        fragment.getActivity().runOnUiThread(new ReloadHiddenTask(fragment));
                    }
                } else if (SortPrefs.getSortType(this) == 0) {
                    PhotosFragment fragment = pagerAdapter.mediaFragment;
                    fragment.getActivity().runOnUiThread(new ReloadFavoritesTask(fragment));
                } else if (SortPrefs.getSortType(this) == 1) {
                    PhotosFragment fragment = pagerAdapter.mediaFragment;
                    fragment.getActivity().runOnUiThread(new ReloadDefaultTask(fragment));

                }
                PhotosFragment fragment = pagerAdapter.mediaFragment;

                // Whatever the sort type, the start task follows 1000 ms later. new Handler()
                // binds to this thread's looper, which in onResume is the main one.
                new Handler().postDelayed(new StartTaskRunnable(fragment), 1000);

            }
        }

    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's own teardown in super.onDestroy.
        AdView banner = this.adView;
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }

    /**
     * The photos page's host: it reaches this screen's bottom options through outer.
     */
    public static class GalleryHost implements PhotosFragment.Host {
        public final GalleryMainActivity2 outer;

        public GalleryHost(GalleryMainActivity2 outer) {
            this.outer = outer;
        }
    }

    /**
     * The sort sheet's host: the filter listeners reload the photos page of mainActivity.
     */
    public static class GalleryMainHost implements SortFilterSheet.SortHost {
        public final GalleryMainActivity2 mainActivity;

        public GalleryMainHost(GalleryMainActivity2 mainActivity) {
            this.mainActivity = mainActivity;
        }
    }
}
