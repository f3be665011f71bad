/*
 * Home screen fragment: it shows two five-column grids of shortcut items, a native ad, and used
 * and available figures for the primary storage volume, and it opens destination activities once
 * an interstitial dialog closes. onItemSelected handles a tapped grid item, and onClick handles
 * the internal-storage tile; the guarded branches set navigationPending before showing the
 * interstitial, and onActivityResult clears it when request code 1 or 2 comes back. onCreateView
 * subscribes to path, file-list, rename and delete events on the bus, delivered on the main
 * thread, and onDestroyView unregisters them. onResume recomputes the storage figures each time
 * the fragment comes back to the foreground.
 */
package com.mirorel.myfileassistant.Ui.fragment;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ApkActivity;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.Ui.activity.SettingActivity;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import com.mirorel.myfileassistant.adapter.AdsAdapter;
import com.mirorel.myfileassistant.service.ImageDataService;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdManager;

import app.callbacks.HomeDeleteFileHandler;
import app.callbacks.HomeErrorConsumer;
import app.callbacks.HomeErrorHandler;
import app.callbacks.HomeFileMoveCallback;
import app.callbacks.HomeAdItemClickHandler;
import app.callbacks.HomeAdItemClickListener;
import app.callbacks.HomeRefreshListener;
import app.callbacks.RecentFilesCallback;

import androidx.core.content.ContextCompat;

import androidx.documentfile.provider.DocumentFile;

import events.FileDeleteEvent;
import events.FileListEvent;
import events.FileRenameEvent;
import events.PathListEvent;


import model.HomeItem;

import app.enums.OptionTypeMapper;



import files.FileExtensions;


import app.core.BusManager;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import app.core.PreferenceStore;
import app.core.SharedFileLists;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

public class HomeFragment1 extends Fragment {

    @BindView(R.id.li_bottomss1)
    public PercentRelativeLayout li_bottomss1;
    @BindView(R.id.rv_itemsList)
    public RecyclerView rv_itemsList;
    @BindView(R.id.rv_itemsList1)
    public RecyclerView rv_itemsList1;
    @BindView(R.id.storage_progress)
    public ProgressBar storage_progress;
    @BindView(R.id.txt_internal_storage)
    public TextView txtInternalStorage;
    @BindView(R.id.txt_internal_storage1)
    public TextView txtInternalStorage1;
    @BindView(R.id.txt_internal_storage2)
    public TextView txtInternalStorage2;
    public static final int defaultFlag = 0;
    /**
     * onClick sets this for one second after each accepted tap, and while it is true onClick
     * returns at once.
     */
    public boolean clickLocked = false;
    /**
     * Set to true just before a guarded interstitial is shown, and cleared only in
     * onActivityResult for request code 1 or 2. While it is true, the guarded taps in
     * onItemSelected and onClick do nothing, so at most one such destination is opened until it
     * returns.
     */
    public boolean navigationPending = false;

    /**
     * Acts only on items whose type is 1. OptionTypeMapper.ordinal turns optionId into the case
     * number, and any other number falls to default and does nothing. Every handled case starts
     * its activity inside onAdClosed, so navigation waits until the ad dialog is closed.
     */
    public final void onItemSelected(HomeItem item) {
        if (item.type == 1) {
            int type = item.optionId;
            switch (OptionTypeMapper.ordinal(type)) {
                // This case ends with break instead of return, which has the same effect because
                // nothing follows the switch.
                case 5:
                    if (!this.navigationPending) {
                        navigationPending = true;
                        AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(getActivity(), StorageActivity.class);
                                // StorageActivity serves several sources, and the type_tag extra
                                // selects one of them: the download tag string here, "Sd card" in
                                // case 10 and "Internal" in onClick.
                                intent.putExtra(getString(R.string.type_tag), getString(R.string.tag_download));
                                // Request code 2 makes onActivityResult clear navigationPending
                                // when this activity returns.
                                startActivityForResult(intent, 2);
                            }
                        });
                        return;
                    }
                    break;
                case 6:
                    if (!this.navigationPending) {
                        navigationPending = true;
                        AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent3 = new Intent(getActivity(), ApkActivity.class);
                                startActivityForResult(intent3, 2);
                            }
                        });
                        return;
                    }
                     return;
                case 7:
                    if (!this.navigationPending) {
                        navigationPending = true;
                        AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent1 = new Intent(getActivity(), ZipActivity.class);
                                startActivityForResult(intent1, 2);
                            }
                        });
                        return;
                    }
                    return;
                case 8:
                    if (!this.navigationPending) {
                        navigationPending = true;
                        AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent4 = new Intent(getActivity(), DocumentActivity.class);
                                startActivityForResult(intent4, 2);
                            }
                        });
                        return;
                    }
                    return;
                // Settings is not behind navigationPending and is started with startActivity and
                // no request code, so this case neither sets nor clears the flag.
                case 9:
                    AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent5 = new Intent(getActivity(), SettingActivity.class);
                            startActivity(intent5);
                        }
                    });
                    return;
                case 10:
                    if (!this.navigationPending) {
                        navigationPending = true;
                        AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent2 = new Intent(getActivity(), StorageActivity.class);
                                intent2.putExtra(getString(R.string.type_tag), "Sd card");
                                startActivityForResult(intent2, 2);
                            }
                        });
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1) {
            navigationPending = false;
        }
        if (i == 2) {
            navigationPending = false;
        }
        // A picked document tree: list its files and write a sample text file into it
        if (i2 == -1 && i == 42) {
            // Any failure, such as a null intent, a null tree or a failed write, is dropped by the
            // empty catch, and nothing is shown to the user.
            try {
                DocumentFile tree = DocumentFile.fromTreeUri(getActivity(), intent.getData());
                // Only prints each child's name and size to standard output; the list is not kept.
                for (DocumentFile documentFile : tree.listFiles()) {
                    System.out.println("SD CARD : Found file " + documentFile.getName() + " with size " + documentFile.length());
                }
                // createFile returns a new document in the picked tree. A null result (no file
                // could be made) ends in the catch below.
                OutputStream openOutputStream = getActivity().getContentResolver().openOutputStream(tree.createFile("text/plain", "My Novel").getUri());
                // getBytes encodes with the platform default charset.
                openOutputStream.write("A long time ago...".getBytes());
                openOutputStream.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // attaches the returned view itself.
        View foreverGonePayload = layoutInflater.inflate(R.layout.activity_main_home_page1, viewGroup, false);
        // This must run before any bound field is used below; rv_itemsList and the others are null
        // until it does.
        ButterKnife.bind(this, foreverGonePayload);

        TemplateView form2 = foreverGonePayload.findViewById(R.id.my_template);
        RelativeLayout relativeLayout4 = foreverGonePayload.findViewById(R.id.ad_rl);
        NativeAdLayout nativeAdLayout = foreverGonePayload.findViewById(R.id.fb_container);
        ImageView imageView0 = foreverGonePayload.findViewById(R.id.bannerimg);
        FrameLayout frameLayout0 = foreverGonePayload.findViewById(R.id.framcustom);

        // The five ad views found above are all handed to AdManager to fill.
        AdManager.showNativeAd(getActivity(), form2, relativeLayout4, nativeAdLayout, imageView0, frameLayout0);

        HomeActivity mainActivity = (HomeActivity) getActivity();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        ArrayList arrayList2 = new ArrayList();
        // arrayList3 feeds the top grid (download, APK, compress, document, setting) and
        // arrayList2 feeds the bottom grid (SD card, music, share, videos, favourites). Each item
        // gets a distinct final number from 2 to 11.
        ArrayList<HomeItem> arrayList3 = new ArrayList<>();
        int i = 1;
        int o = R.string.tag_download;
        HomeItem downloadItem = new HomeItem(i, getString(o), getString(R.string.tag_download), ContextCompat.getDrawable(getActivity(), R.drawable.ic_download_home), 6);
        arrayList3.add(downloadItem);
        HomeItem homeItem = new HomeItem(1, getString(R.string.apk), getString(R.string.apk), ContextCompat.getDrawable(getActivity(), R.drawable.ic_apk_home), 7);
        arrayList3.add(homeItem);
        HomeItem homeItem1 = new HomeItem(1, getString(R.string.compress), getString(R.string.compress), ContextCompat.getDrawable(getActivity(), R.drawable.ic_zip_home), 8);
        arrayList3.add(homeItem1);
        HomeItem homeItem2 = new HomeItem(1, getString(R.string.document), getString(R.string.document), ContextCompat.getDrawable(getActivity(), R.drawable.ic_doc_home), 9);
        arrayList3.add(homeItem2);
        HomeItem homeItem3 = new HomeItem(1, getString(R.string.setting), getString(R.string.setting), ContextCompat.getDrawable(getActivity(), R.drawable.ic_setting_home), 10);
        arrayList3.add(homeItem3);
        HomeItem homeItem4 = new HomeItem(1, getString(R.string.sd_card), getString(R.string.sd_card), ContextCompat.getDrawable(getActivity(), R.drawable.ic_sdcard_home), 11);
        arrayList2.add(homeItem4);
        HomeItem homeItem5 = new HomeItem(1, getString(R.string.tab_title_music), getString(R.string.tab_title_music), ContextCompat.getDrawable(getActivity(), R.drawable.ic_music_home), 2);
        arrayList2.add(homeItem5);
        HomeItem homeItem6 = new HomeItem(1, getString(R.string.share), getString(R.string.share), ContextCompat.getDrawable(getActivity(), R.drawable.ic_share_home), 3);
        arrayList2.add(homeItem6);
        HomeItem homeItem7 = new HomeItem(1, getString(R.string.videos), getString(R.string.videos), ContextCompat.getDrawable(getActivity(), R.drawable.ic_video_home), 4);
        arrayList2.add(homeItem7);
        HomeItem homeItem8 = new HomeItem(1, getString(R.string.favourites), getString(R.string.favourites), ContextCompat.getDrawable(getActivity(), R.drawable.ic_fav_home), 5);
        arrayList2.add(homeItem8);
        // With five columns and five items in each list, each grid fits on a single row.
        rv_itemsList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        AdsAdapter hReccAdapter = new AdsAdapter(getActivity(), arrayList3);
        // Both click listeners are built with this fragment, which is how taps in either grid get
        // back to it.
        hReccAdapter.clickListener = new HomeAdItemClickListener(this);
        rv_itemsList.setAdapter(hReccAdapter);

        rv_itemsList1.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        AdsAdapter hReccAdapter1 = new AdsAdapter(getActivity(), arrayList2);
        // The second grid shows the second list without buttons and uses a different click handler.
        hReccAdapter1.hideButtons = true;
        hReccAdapter1.clickListener = new HomeAdItemClickHandler(this);
        rv_itemsList1.setAdapter(hReccAdapter1);

        Observable<PathListEvent> pathListStream = BusManager.getInstance().observeType(PathListEvent.class);
        // observeOn the main thread lets the handlers touch views. HomeErrorConsumer takes errors
        // from the path and file-list streams, and HomeErrorHandler takes errors from the rename
        // and delete streams.
        BusManager.getInstance().register(this, pathListStream.observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeRefreshListener(this), HomeErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecentFilesCallback(this), HomeErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileRenameEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeFileMoveCallback(this), HomeErrorHandler.INSTANCE));
        // All four subscriptions are registered with the bus against this fragment and end with
        // its view.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileDeleteEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeDeleteFileHandler(this), HomeErrorHandler.INSTANCE));
        return foreverGonePayload;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super drops the subscriptions registered against this fragment in
        // onCreateView, so the next onCreateView starts with fresh ones.
        BusManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar li_bottomss1 is visible only while FileExtensions reports storage as
        // mounted.
        if (FileExtensions.isStorageMounted(getActivity())) {
            li_bottomss1.setVisibility(View.VISIBLE);
            String string = FileExtensions.getRootPath(getActivity(), true);
            if (string == null) {
                string = "ExternalStorage";
            }
            if (string == null || string.equalsIgnoreCase("")) {
                li_bottomss1.setVisibility(View.VISIBLE);
            }
        } else {
            li_bottomss1.setVisibility(View.GONE);
        }
        // On API 26 and up the figures come from StorageStatsManager for the primary volume. Older
        // versions, and any exception on that path, fall back to StatFs through
        // showDataStorageUsage. If either system service is null, the texts keep whatever they
        // showed before.
        if (Build.VERSION.SDK_INT >= 26) {
            StorageStatsManager systemService = (StorageStatsManager) getActivity().getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageManager storageManager = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
            if (storageManager != null && systemService != null) {
                for (StorageVolume next : storageManager.getStorageVolumes()) {
                    String uuidStr = next.getUuid();
                    if (next.isPrimary()) {
                        // A null UUID string is mapped to StorageManager.UUID_DEFAULT; any other
                        // value is parsed as a UUID.
                        UUID uid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                        try {
                            long useSize = systemService.getTotalBytes(uid) - systemService.getFreeBytes(uid);
                            long totalSize = systemService.getTotalBytes(uid);
                            storage_progress.setMax(100);
                            // Multiplying by 100 before dividing keeps the percentage in integer
                            // math: 48 used of 64 total gives 48*100/64 = 75. A total of 0 throws
                            // ArithmeticException, which the catch below handles.
                            int progress1 = (int) ((useSize * 100) / totalSize);
                            storage_progress.setProgress(progress1);
                            String s1 = "Used  " + Formatter.formatShortFileSize(getActivity(), useSize);
                            // Available is total minus used, which is the free byte count read on
                            // the line above.
                            String s2 = "Available  " + Formatter.formatShortFileSize(getActivity(), totalSize - useSize);
                            txtInternalStorage.setText(s1);
                            txtInternalStorage2.setText(s2);
                        } catch (Exception e) {
                            // On failure, txtInternalStorage is overwritten with the StatFs "used
                            // / total" text, while the progress bar and txtInternalStorage2 keep
                            // their earlier values.
                            showDataStorageUsage();
                        }
                    }
                }
                return;
            }
            return;
        }
        showDataStorageUsage();
    }

    /**
     * A public no-argument constructor lets the system recreate the fragment, for example after a
     * configuration change.
     */
    public HomeFragment1() {
    }

    /**
     * The activity argument is not stored, and the fragment reaches its host through getActivity.
     */
    public HomeFragment1(HomeActivity activity) {
    }

    /**
     * Reads the data partition with StatFs and writes "used / total" into txtInternalStorage only.
     * Example: a block size of 4096 with 1000 blocks, 250 of them available, gives a total of
     * 4,096,000 and 1,024,000 available, so 3,072,000 bytes used before formatting.
     */
    public final void showDataStorageUsage() {
        StatFs statFs = new StatFs(new File(String.valueOf(Environment.getDataDirectory())).getPath());
        long dSize = statFs.getBlockSize();
        // dSize is a long, so both products are computed in long and large block counts do not
        // overflow int.
        long dAvailable = ((long) statFs.getAvailableBlocks()) * dSize;
        long dTotal = dSize * ((long) statFs.getBlockCount());
        String s = Formatter.formatShortFileSize(getActivity(), dTotal - dAvailable) + " / " + Formatter.formatShortFileSize(getActivity(), dTotal);
        txtInternalStorage.setText(s);
    }

    /**
     * Starts ImageDataService only while SharedFileLists.isRunning is false, so calling this again
     * does not send another start request while that flag is set.
     */
    public final void startImageDataService() {
        if (!SharedFileLists.isRunning) {
            getActivity().startService(new Intent(getActivity(), ImageDataService.class));
        }
    }

    /**
     * Rewrites the stored favourites, keeping only the paths whose files still exist, in their
     * original order. A null stored list counts as empty, so an empty list is saved. Duplicate
     * paths that exist are kept as they are.
     */
    public final void refreshExistingFileList() {
        ArrayList arrayList = new ArrayList();
        ArrayList favourites = PreferenceStore.getFavourites(getActivity());
        if (favourites == null) {
            favourites = new ArrayList();
        }
        for (int i = 0; i < favourites.size(); i++) {
            File file = new File((String) favourites.get(i));
            if (file.exists()) {
                arrayList.add(file.getPath());
            }
        }
        PreferenceStore.saveFavourites(getActivity(), arrayList);
    }


    @OnClick({R.id.li_internalStorage})
    public void onClick(View view) {
        if (clickLocked) return;
        // Ignore further taps for one second
        clickLocked = true;
        // Clicks arrive on the UI thread, so Looper.myLooper is the main looper and the reset runs
        // on that thread.
        new Handler(Looper.myLooper()).postDelayed(() -> clickLocked = false, 1000);

        if (view.getId() == R.id.li_internalStorage) {
            if (!navigationPending) {
                navigationPending = true;
                AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getActivity(), StorageActivity.class);
                        intent.putExtra(getString(R.string.type_tag), "Internal");
                        // Request code 2 means onActivityResult clears navigationPending when
                        // StorageActivity returns.
                        startActivityForResult(intent, 2);
                    }
                });
                return;
            }
        }
    }
}
