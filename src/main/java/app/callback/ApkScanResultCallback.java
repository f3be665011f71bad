/*
 * Applies a scan result event to the APK screen. It turns the event's files into list items, sorts
 * and shows them, then removes items whose paths the event lists. Both halves write to the
 * activity's shared apkList, then either notify the adapter or build it, and switch between the
 * list view and the empty view. An event of type 3 skips the file half, but its paths are still
 * handled.
 */
package app.callback;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ApkActivity;
import events.FileListEvent;
import app.model.ApkItem;
import app.core.PreferenceStore;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ApkScanResultCallback implements ResultCallback {
    public final ApkActivity activity;

    @Override
    public void onResult(Object obj) {
        ArrayList<File> files;
        FileListEvent eventBus = (FileListEvent) obj;
        // The file half runs only for a non-empty file list whose type is not 3. The progress
        // indicator is hidden only on this path.
        if (eventBus.files != null && eventBus.files.size() != 0 && eventBus.type != 3) {
            this.activity.showProgress(false);
            new ArrayList();
            if (eventBus.files == null) {
                files = new ArrayList<>();
            } else {
                files = eventBus.files;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(this.activity.getResources().getString(R.string.key_date_formate6));
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                PackageManager packageManager = this.activity.getPackageManager();
                // A file is skipped when its short formatted size equals the zero_byte string
                // resource. The check compares the formatted text, not the raw length.
                if (!Formatter.formatShortFileSize(this.activity, file.length()).equalsIgnoreCase(this.activity.getString(R.string.zero_byte))) {
                    ApkItem apkItem = new ApkItem();
                    apkItem.name = file.getName();
                    apkItem.path = file.getPath();
                    apkItem.selected = false;
                    apkItem.selectionMode = false;
                    apkItem.size = file.length();
                    try {
                        // Formatting the modification time and parsing it back with the same
                        // pattern keeps only the precision that pattern holds. If parsing fails,
                        // the date stays unset and the item is still added.
                        apkItem.date = simpleDateFormat.parse(simpleDateFormat.format(Long.valueOf(file.lastModified())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // getPackageArchiveInfo returns null for a file that cannot be parsed, and such
                    // a file is skipped.
                    PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getPath(), 0);
                    if (packageArchiveInfo == null) {
                        continue;
                    }
                    String str = packageArchiveInfo.packageName;
                    try {
                        // The icon of an installed package with the same package name is
                        // preferred. If no such package is installed, the icon is loaded from the
                        // archive's own application info.
                        apkItem.icon = this.activity.getPackageManager().getApplicationIcon(packageArchiveInfo.packageName);
                    } catch (PackageManager.NameNotFoundException e2) {
                        e2.printStackTrace();
                        apkItem.icon = packageArchiveInfo.applicationInfo.loadIcon(packageManager);
                    }
                    // Each new item is inserted at the front, and the sort below then fixes the
                    // final order.
                    this.activity.apkList.add(0, apkItem);
                }
            }
            // This uses the same mode-to-sort mapping as ApkRefreshTask, so modes outside 1 to 6
            // fall back to ascending name.
            if (this.activity.apkList != null && this.activity.apkList.size() != 0) {
                int sortMode = PreferenceStore.getSortMode(this.activity);
                if (sortMode == 1) {
                    this.activity.sortByNameAsc();
                } else if (sortMode == 2) {
                    this.activity.sortByNameDesc();
                } else if (sortMode == 3) {
                    this.activity.sortBySize(true);
                } else if (sortMode == 4) {
                    this.activity.sortBySize(false);
                } else if (sortMode == 5) {
                    this.activity.sortByDateNewest();
                } else if (sortMode != 6) {
                    this.activity.sortByNameAsc();
                } else {
                    this.activity.sortByDateOldest();
                }
            }
            ApkActivity apkActivity = this.activity;
            RecyclerView.Adapter adapter = apkActivity.adapter;
            // An existing adapter is only notified, and setupAdapter builds one on the first
            // result.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                apkActivity.setupAdapter();
            }
            ArrayList<ApkItem> arrayList = this.activity.apkList;
            if (arrayList == null || arrayList.size() == 0) {
                this.activity.recyclerView.setVisibility(8);
                this.activity.llEmpty.setVisibility(0);
            } else {
                this.activity.recyclerView.setVisibility(0);
                this.activity.llEmpty.setVisibility(8);
            }
        }
        // Paths are matched case-insensitively. For each event path, only the first matching item
        // is removed, so two items with the same path need two path entries.
        if (eventBus.paths != null && eventBus.paths.size() != 0) {
            new ArrayList();
            ArrayList<String> arrayList2 = eventBus.paths == null ? new ArrayList<>() : eventBus.paths;
            ApkActivity apkActivity2 = this.activity;
            ArrayList<ApkItem> arrayList3 = apkActivity2.apkList;
            // With a null or empty apkList nothing is removed and the views are left as they are.
            if (arrayList3 != null && arrayList3.size() != 0) {
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    int i3 = 0;
                    while (true) {
                        if (i3 < apkActivity2.apkList.size()) {
                            if (apkActivity2.apkList.get(i3) != null && apkActivity2.apkList.get(i3).path.equalsIgnoreCase(arrayList2.get(i2))) {
                                apkActivity2.apkList.remove(i3);
                                break;
                            }
                            i3++;
                        } else {
                            break;
                        }
                    }
                }
                RecyclerView.Adapter adapter2 = apkActivity2.adapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                } else {
                    apkActivity2.setupAdapter();
                }
                ArrayList<ApkItem> arrayList4 = apkActivity2.apkList;
                if (arrayList4 == null || arrayList4.size() == 0) {
                    apkActivity2.recyclerView.setVisibility(8);
                    apkActivity2.llEmpty.setVisibility(0);
                    return;
                }
                apkActivity2.recyclerView.setVisibility(0);
                apkActivity2.llEmpty.setVisibility(8);
            }
        }
    }

    public ApkScanResultCallback(ApkActivity apkActivity) {
        this.activity = apkActivity;
    }
}
