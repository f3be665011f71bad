/*
 * Feeds a RecyclerView of FileItem2 entries, drawing each entry as a list row or a grid cell, or
 * as a native ad slot when the entry is null. getItemViewType picks the row kind from the entry
 * and the gridMode flag, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it. Folders get an icon, and in list rows a child count. Files get a Glide thumbnail or an
 * icon, chosen first by their type string and then by their file extension, and favourites get a
 * badge. Taps and long presses go out through two static listener fields that every adapter
 * instance shares, which the holders cast to FavouriteActivity's listener types.
 */
package com.mirorel.myfileassistant.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdManager;
import images.ImageLoader;
import views.ViewInflater;
import listener.SelectionListener;
import app.model.FileItem2;
import strings.StringFormatter;
import files.FileExtensions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Binding is wrapped in a try/catch for each row kind. A failing entry prints a stack trace and
 * leaves its row partly filled instead of stopping the list.
 */
public class FavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These fields are static, so one listener serves every FavouriteAdapter and every holder.
     * Assigning one for a new adapter replaces it for all existing ones, and the static field
     * keeps the listener reachable after the adapter is gone.
     */
    public static FavouriteAdapter.OnItemClickListener clickListener;
    public static FavouriteAdapter.OnItemLongClickListener longClickListener;
    /**
     * After construction this holds the caller's own list reference, not a copy. Later edits to
     * that list appear here once the RecyclerView is notified. A null element is a row of its own
     * and is drawn as an ad slot.
     */
    public ArrayList<FileItem2> items = new ArrayList<>();
    /**
     * Read on every getItemViewType call to choose grid cells (type 1) over list rows (type 0) for
     * non-null entries. A change therefore affects only rows that are bound after it.
     */
    public boolean gridMode = false;
    /**
     * Used in every bind, for string and drawable resources, Glide requests, the PackageManager
     * lookup and the icon loads in ViewHolder.
     */
    public Context context;
    public Object selection;


    public FavouriteAdapter(final Context context, final ArrayList<FileItem2> items, final boolean gridMode, final Object selection,
                            final SelectionListener selectionListener) {
        this.context = context;
        // Replaces the empty list from the field initializer with the caller's list. If null is
        // passed, getItemCount and every position lookup throw a NullPointerException.
        this.items = items;
        this.gridMode = gridMode;
        this.selection = null;
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too, so ad slots take positions like any other row.
        return this.items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Null entries become ad rows (2); otherwise gridMode decides between grid (1) and list
        // (0). For example, items [a, null, b] with gridMode false give types 0, 2, 0. position
        // must lie inside items, or get throws IndexOutOfBoundsException.
        return items.get(position) == null ? 2 : (gridMode ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The outer try catches what the per-type blocks do not, such as a failing ad bind or an
        // out-of-range position from getItemViewType. It only prints the stack trace, leaving the
        // holder as it was.
        try {
            // The type is recomputed from the current entry rather than read from the holder. The
            // casts below therefore assume the holder was created for the type the entry has now;
            // if it was not, the cast throws and the matching catch prints the error.
            int type = getItemViewType(position);
            if (type == 0) {
                try {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    FileItem2 entity = this.items.get(position);
                    ViewHolder viewHolder2 = viewHolder;
                    viewHolder2.txtFolderName.setText(entity.getName());
                    // Wrapping the path in a File means isDirectory, length and lastModified each
                    // read the file system on every bind.
                    File f = new File(entity.getPath());
                    // The extension is only consulted after every type-string check has failed,
                    // from the PDF test onward. The one exception is that the audio branch also
                    // shows it as a label.
                    String ext = FileExtensions.getExtension(f.getName());
                    AppCompatImageView appCompatImageView = viewHolder2.iv_image;
                    // The thumbnail view starts hidden (8 is View.GONE). Only the image, video and
                    // package branches make it visible again, so a recycled row cannot keep a
                    // previous entry's thumbnail showing.
                    appCompatImageView.setVisibility(8);
                    // The check area appears only for selectable entries, and inside it ivCheck
                    // follows isSelected (0 is View.VISIBLE). Both branches set the visibility
                    // explicitly, so a recycled row never keeps an old check state.
                    if (entity.isSelectable()) {
                        viewHolder2.ll_check.setVisibility(0);
                        if (entity.isSelected()) {
                            AppCompatImageView appCompatImageView2 = viewHolder2.ivCheck;
                            appCompatImageView2.setVisibility(0);
                        } else {
                            viewHolder2.ivCheck.setVisibility(8);
                        }
                    } else {
                        viewHolder2.ll_check.setVisibility(8);
                    }
                    if (f.isDirectory()) {
                        // countFiles counts direct children only, subfolders included. A folder
                        // holding 3 files and 2 subfolders reads as "5" followed by a space and
                        // the R.string.item text.
                        int countFile = countFiles(f.getPath());
                        TextView textView = viewHolder2.txtFolderItem;
                        StringBuilder sb = new StringBuilder();
                        sb.append(" ");
                        sb.append(this.context.getResources().getString(R.string.item));
                        textView.setText(countFile + sb.toString());
                        // Folders use ivFolder for the icon and hide cardView. Their txtFolderItem
                        // keeps the child count, because the size line further down runs only for
                        // non-folders.
                        viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_folder));
                        viewHolder2.ivFolder.setVisibility(0);
                        viewHolder2.cardView.setVisibility(8);
                    } else {
                        // The type string is tested before the extension. Image, video and audio
                        // types and the zip, rar and package types are matched first, and only
                        // other non-null types fall through to the extension checks. A null type
                        // goes straight to the generic icon.
                        String mType = entity.getType();
                        if (mType != null) {
                            // Every comparison reads the resource string again and ignores letter
                            // case, so a type that differs only in case still matches.
                            if (!mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_image))
                                    && !mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_image_1))
                                    && !mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_image_2))) {
                                // When none of the three image strings match, video strings are
                                // tried next, then the four audio strings. A match in an earlier
                                // group ends the classification.
                                if (!mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_video))
                                        && !mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_video_1))) {
                                    if (!mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_audio))
                                            && !mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_audio_1))
                                            && !mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_audio_2))
                                            && !mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_audio_3))) {
                                        // Zip and rar are matched by type, not by extension. An
                                        // entry with the zip type therefore gets ic_zip whatever
                                        // its file name ends with.
                                        if (mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_app_zip))) {
                                            viewHolder2.ivFolder.setVisibility(0);
                                            viewHolder2.cardView.setVisibility(8);
                                            viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_zip));
                                        } else if (mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_app_rar))) {
                                            viewHolder2.ivFolder.setVisibility(0);
                                            viewHolder2.cardView.setVisibility(8);
                                            viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_rar));
                                        } else if (mType.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_app_package))) {
                                            // Of the non-media branches, only the package one
                                            // shows iv_image rather than ivFolder. That also makes
                                            // its favourite badge iv_fav_image further down.
                                            viewHolder2.iv_image.setVisibility(0);
                                            viewHolder2.ivFolder.setVisibility(8);
                                            viewHolder2.cardView.setVisibility(8);
                                            // The package's own app icon is read by parsing the
                                            // archive at the entry's path. getPackageArchiveInfo
                                            // returns null when it cannot parse the file; the
                                            // applicationInfo access then throws, and the catch
                                            // leaves this row's size, favourite badge and date
                                            // unset.
                                            PackageManager pm = this.context.getPackageManager();
                                            PackageInfo info = pm.getPackageArchiveInfo(entity.getPath(), 0);
                                            viewHolder2.iv_image.setImageDrawable(this.context.getPackageManager().getApplicationIcon(info.applicationInfo));
                                            viewHolder2.iv_image.setImageDrawable(info.applicationInfo.loadIcon(pm));
                                        } else {
                                            // From here the extension decides, with the first
                                            // match winning, in the order of the icons set:
                                            // ic_pdf, ic_doc, ic_xls, ic_ppt, ic_txt, ic_xml,
                                            // ic_html, and finally ic_all_type for the Java and
                                            // PHP keys and for anything else.
                                            if (ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_pdf))) {
                                                // Of all the branches, only the PDF and audio ones
                                                // write the extension into txtMimeType; every other
                                                // branch leaves that view untouched.
                                                viewHolder2.txtMimeType.setText(ext);
                                                viewHolder2.ivFolder.setVisibility(0);
                                                viewHolder2.cardView.setVisibility(8);
                                                viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_pdf));
                                            } else {
                                                if (!ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_doc))
                                                        && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_doc1))) {
                                                    if (!ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xls))
                                                            && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xls1))
                                                            && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xlc))
                                                            && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xld))) {
                                                        if (!ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_ppt))
                                                                && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_ppt1))
                                                                && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_ppsx))
                                                                && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_pptm))) {
                                                            if (!ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_txt))
                                                                    && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_txt1))
                                                                    && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_txt2))
                                                                    && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_pptm))) {
                                                                if (ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xml))) {
                                                                    viewHolder2.ivFolder.setVisibility(0);
                                                                    viewHolder2.cardView.setVisibility(8);
                                                                    viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_xml));
                                                                } else {
                                                                    if (!ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_html))
                                                                            && !ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_htm))) {
                                                                        // The Java and PHP keys end with the same generic
                                                                        // icon as the final else. Their order among these
                                                                        // tests does not change what is shown.
                                                                        if (ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_java))) {
                                                                            viewHolder2.ivFolder.setVisibility(0);
                                                                            viewHolder2.cardView.setVisibility(8);
                                                                            viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                                                                        } else if (ext.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_php))) {
                                                                            viewHolder2.ivFolder.setVisibility(0);
                                                                            viewHolder2.cardView.setVisibility(8);
                                                                            viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                                                                        } else {
                                                                            viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                                                                            viewHolder2.ivFolder.setVisibility(0);
                                                                            viewHolder2.cardView.setVisibility(8);
                                                                        }
                                                                    } else {
                                                                        viewHolder2.ivFolder.setVisibility(0);
                                                                        viewHolder2.cardView.setVisibility(8);
                                                                        viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_html));
                                                                    }
                                                                }
                                                            } else {
                                                                viewHolder2.ivFolder.setVisibility(0);
                                                                viewHolder2.cardView.setVisibility(8);
                                                                viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_txt));
                                                            }
                                                        } else {
                                                            viewHolder2.ivFolder.setVisibility(0);
                                                            viewHolder2.cardView.setVisibility(8);
                                                            viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_ppt));
                                                        }
                                                    } else {
                                                        viewHolder2.ivFolder.setVisibility(0);
                                                        viewHolder2.cardView.setVisibility(8);
                                                        viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_xls));
                                                    }
                                                } else {
                                                    viewHolder2.ivFolder.setVisibility(0);
                                                    viewHolder2.cardView.setVisibility(8);
                                                    viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_doc));
                                                }
                                            }
                                        }
                                    } else {
                                        // Audio entries get a fixed placeholder icon rather than a
                                        // thumbnail, and show their extension as the type label.
                                        viewHolder2.txtMimeType.setText(ext);
                                        viewHolder2.ivFolder.setVisibility(0);
                                        viewHolder2.cardView.setVisibility(8);
                                        viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.music_placeholder));
                                    }
                                } else {
                                    // Videos are loaded by path string into iv_image.
                                    // video_placeholder shows both while loading and on error, and
                                    // DiskCacheStrategy.ALL keeps both the source data and the
                                    // resized result in Glide's disk cache.
                                    Glide.with(this.context).load(f.getPath()).placeholder(R.drawable.video_placeholder).error(R.drawable.video_placeholder).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(viewHolder2.iv_image);
                                    viewHolder2.iv_image.setVisibility(0);
                                    viewHolder2.ivFolder.setVisibility(8);
                                    viewHolder2.cardView.setVisibility(8);
                                }
                            } else {
                                // Images are loaded from a file Uri, with image_placeholder shown
                                // while loading. Unlike the video request, no error drawable is
                                // given here.
                                Glide.with(this.context).load(Uri.fromFile(f)).placeholder(R.drawable.image_placeholder).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(viewHolder2.iv_image);
                                viewHolder2.iv_image.setVisibility(0);
                                viewHolder2.ivFolder.setVisibility(8);
                                viewHolder2.cardView.setVisibility(8);
                            }
                        } else {
                            // A null type skips every type and extension test and falls to the
                            // generic icon, though the size line below still runs.
                            viewHolder2.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                            viewHolder2.ivFolder.setVisibility(0);
                            viewHolder2.cardView.setVisibility(8);
                        }
                        // Every non-folder row shows its byte length formatted by
                        // FileExtensions.formatSize, whichever branch ran. File.length returns 0
                        // for a file that no longer exists.
                        viewHolder2.txtFolderItem.setText(FileExtensions.formatSize(f.length()));
                    }
                    // The badge choice reads the ivFolder visibility set above, so it must run
                    // after the icon branches. A favourite shown as a thumbnail gets iv_fav_image;
                    // a favourite shown as an icon gets iv_fav_file when isMediaFile is true and
                    // iv_fav_other_file otherwise. For example, a favourite image hides ivFolder
                    // and so shows iv_fav_image. Non-favourites hide all three badges.
                    if (!entity.isFavourite()) {
                        viewHolder2.iv_fav_image.setVisibility(8);
                        viewHolder2.iv_fav_file.setVisibility(8);
                        viewHolder2.iv_fav_other_file.setVisibility(8);
                    } else if (viewHolder2.ivFolder.getVisibility() == 0) {
                        if (!entity.isMediaFile()) {
                            viewHolder2.iv_fav_file.setVisibility(8);
                            viewHolder2.iv_fav_image.setVisibility(8);
                            viewHolder2.iv_fav_other_file.setVisibility(0);
                        } else {
                            viewHolder2.iv_fav_file.setVisibility(0);
                            viewHolder2.iv_fav_image.setVisibility(8);
                            viewHolder2.iv_fav_other_file.setVisibility(8);
                        }
                    } else {
                        viewHolder2.iv_fav_image.setVisibility(0);
                        viewHolder2.iv_fav_file.setVisibility(8);
                        viewHolder2.iv_fav_other_file.setVisibility(8);
                    }
                    // The date pattern comes from a string resource, and a new SimpleDateFormat is
                    // built for each bind. A missing file reports lastModified as 0, which formats
                    // as the epoch in the device's time zone.
                    viewHolder2.txtDateTime.setText(new SimpleDateFormat(this.context.getResources().getString(R.string.key_date_formate)).format(Long.valueOf(f.lastModified())));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (type == 1) {
                try {
                    // The cast holds because onCreateViewHolder built a GridHolder for type 1. A
                    // holder of another kind throws here and is caught at the end of this block.
                    GridHolder viewHolder3 = (GridHolder) holder;
                    FileItem2 entity2 = this.items.get(position);
                    GridHolder gridHolder = viewHolder3;
                    gridHolder.txtFolderName.setText(entity2.getName());
                    File f2 = new File(entity2.getPath());
                    // Grid cells set name and date before classifying the entry. A failure later
                    // in this block still leaves both filled, unlike list rows, where the date is
                    // set last.
                    gridHolder.txtDate.setText(new SimpleDateFormat(this.context.getResources().getString(R.string.key_date_formate)).format(Long.valueOf(f2.lastModified())));
                    // In grid cells iv_folder_image plays the part iv_image plays in list rows. It
                    // is hidden first and shown again only for image, video and package entries.
                    gridHolder.iv_folder_image.setVisibility(8);
                    String ext2 = FileExtensions.getExtension(f2.getName());
                    // Selection works as in list rows: ll_check_grid is shown for selectable
                    // entries, and ivCheck inside it follows isSelected. The entry is read from
                    // items again here; it is the same element as entity2.
                    if (this.items.get(position).isSelectable()) {
                        gridHolder.ll_check_grid.setVisibility(0);
                        if (this.items.get(position).isSelected()) {
                            gridHolder.ivCheck.setVisibility(0);
                        } else {
                            gridHolder.ivCheck.setVisibility(8);
                        }
                    } else {
                        gridHolder.ll_check_grid.setVisibility(8);
                    }
                    // Grid folders show only the folder icon. No child count is computed for them,
                    // and no grid branch writes a size or a type label.
                    if (f2.isDirectory()) {
                        gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_folder));
                        gridHolder.ivFolder.setVisibility(0);
                        gridHolder.ivImage.setVisibility(8);
                        gridHolder.cardViewImage.setVisibility(8);
                        gridHolder.cardView.setVisibility(8);
                    } else {
                        // The order is the same type-then-extension order as in list rows. Each
                        // branch leaves exactly one of ivFolder and iv_folder_image visible, and
                        // every branch hides ivImage, cardViewImage and cardView.
                        String mType2 = entity2.getType();
                        if (mType2 != null) {
                            if (!mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_image))
                                    && !mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_image_1))
                                    && !mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_image_2))) {
                                if (!mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_video))
                                        && !mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_video_1))) {
                                    if (!mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_audio))
                                            && !mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_audio_1))
                                            && !mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_audio_2))
                                            && !mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_audio_3))) {
                                        // Zip and rar again match on the type string alone and get
                                        // fixed icons, before any extension test.
                                        if (mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_app_zip))) {
                                            gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_zip));
                                            gridHolder.ivFolder.setVisibility(0);
                                            gridHolder.ivImage.setVisibility(8);
                                            gridHolder.cardViewImage.setVisibility(8);
                                            gridHolder.cardView.setVisibility(8);
                                        } else if (mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_app_rar))) {
                                            gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_rar));
                                            gridHolder.ivFolder.setVisibility(0);
                                            gridHolder.ivImage.setVisibility(8);
                                            gridHolder.cardViewImage.setVisibility(8);
                                            gridHolder.cardView.setVisibility(8);
                                        } else if (mType2.equalsIgnoreCase(this.context.getResources().getString(R.string.type_formate_app_package))) {
                                            gridHolder.ivFolder.setVisibility(8);
                                            gridHolder.ivImage.setVisibility(8);
                                            gridHolder.iv_folder_image.setVisibility(0);
                                            gridHolder.cardViewImage.setVisibility(8);
                                            gridHolder.cardView.setVisibility(8);
                                            // As in list rows, an unparsable archive makes
                                            // getPackageArchiveInfo return null and the next line
                                            // throw. The catch then leaves this cell's favourite
                                            // badges as the recycled holder had them.
                                            PackageManager pm2 = this.context.getPackageManager();
                                            PackageInfo info2 = pm2.getPackageArchiveInfo(entity2.getPath(), 0);
                                            gridHolder.iv_folder_image.setImageDrawable(this.context.getPackageManager().getApplicationIcon(info2.applicationInfo));
                                            gridHolder.iv_folder_image.setImageDrawable(info2.applicationInfo.loadIcon(pm2));
                                        } else {
                                            // The extension tests below repeat the list-row order,
                                            // ending with ic_all_type for the Java and PHP keys
                                            // and for any other extension.
                                            if (ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_pdf))) {
                                                gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_pdf));
                                                gridHolder.ivFolder.setVisibility(0);
                                                gridHolder.ivImage.setVisibility(8);
                                                gridHolder.cardViewImage.setVisibility(8);
                                                gridHolder.cardView.setVisibility(8);
                                            } else {
                                                if (!ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_doc))
                                                        && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_doc1))) {
                                                    if (!ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xls))
                                                            && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xls1))
                                                            && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xlc))
                                                            && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xld))) {
                                                        if (!ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_ppt))
                                                                && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_ppt1))
                                                                && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_ppsx))
                                                                && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_pptm))) {
                                                            if (!ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_txt))
                                                                    && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_txt1))
                                                                    && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_txt2))
                                                                    && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_pptm))) {
                                                                if (ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xml))) {
                                                                    gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_xml));
                                                                    gridHolder.ivFolder.setVisibility(0);
                                                                    gridHolder.ivImage.setVisibility(8);
                                                                    gridHolder.cardViewImage.setVisibility(8);
                                                                    gridHolder.cardView.setVisibility(8);
                                                                } else {
                                                                    if (!ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_html))
                                                                            && !ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_htm))) {
                                                                        if (ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_java))) {
                                                                            gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                                                                            gridHolder.ivFolder.setVisibility(0);
                                                                            gridHolder.ivImage.setVisibility(8);
                                                                            gridHolder.cardViewImage.setVisibility(8);
                                                                            gridHolder.cardView.setVisibility(8);
                                                                        } else if (ext2.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_php))) {
                                                                            gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                                                                            gridHolder.ivFolder.setVisibility(0);
                                                                            gridHolder.ivImage.setVisibility(8);
                                                                            gridHolder.cardViewImage.setVisibility(8);
                                                                            gridHolder.cardView.setVisibility(8);
                                                                        } else {
                                                                            gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                                                                            gridHolder.ivFolder.setVisibility(0);
                                                                            gridHolder.ivImage.setVisibility(8);
                                                                            gridHolder.cardViewImage.setVisibility(8);
                                                                            gridHolder.cardView.setVisibility(8);
                                                                        }
                                                                    } else {
                                                                        gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_html));
                                                                        gridHolder.ivFolder.setVisibility(0);
                                                                        gridHolder.ivImage.setVisibility(8);
                                                                        gridHolder.cardViewImage.setVisibility(8);
                                                                        gridHolder.cardView.setVisibility(8);
                                                                    }
                                                                }
                                                            } else {
                                                                gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_txt));
                                                                gridHolder.ivFolder.setVisibility(0);
                                                                gridHolder.ivImage.setVisibility(8);
                                                                gridHolder.cardViewImage.setVisibility(8);
                                                                gridHolder.cardView.setVisibility(8);
                                                            }
                                                        } else {
                                                            gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_ppt));
                                                            gridHolder.ivFolder.setVisibility(0);
                                                            gridHolder.ivImage.setVisibility(8);
                                                            gridHolder.cardViewImage.setVisibility(8);
                                                            gridHolder.cardView.setVisibility(8);
                                                        }
                                                    } else {
                                                        gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_xls));
                                                        gridHolder.ivFolder.setVisibility(0);
                                                        gridHolder.ivImage.setVisibility(8);
                                                        gridHolder.cardViewImage.setVisibility(8);
                                                        gridHolder.cardView.setVisibility(8);
                                                    }
                                                } else {
                                                    gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_doc));
                                                    gridHolder.ivFolder.setVisibility(0);
                                                    gridHolder.ivImage.setVisibility(8);
                                                    gridHolder.cardViewImage.setVisibility(8);
                                                    gridHolder.cardView.setVisibility(8);
                                                }
                                            }
                                        }
                                    } else {
                                        // Audio in grid cells gets the placeholder icon only;
                                        // unlike list rows, the extension is not written anywhere.
                                        gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.music_placeholder));
                                        gridHolder.ivFolder.setVisibility(0);
                                        gridHolder.ivImage.setVisibility(8);
                                        gridHolder.cardViewImage.setVisibility(8);
                                        gridHolder.cardView.setVisibility(8);
                                    }
                                } else {
                                    // The video thumbnail goes into iv_folder_image, not ivImage,
                                    // with the same placeholder, error drawable and cache strategy
                                    // as in list rows.
                                    Glide.with(this.context).load(f2.getPath()).placeholder(R.drawable.video_placeholder).error(R.drawable.video_placeholder).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(gridHolder.iv_folder_image);
                                    gridHolder.ivFolder.setVisibility(8);
                                    gridHolder.iv_folder_image.setVisibility(0);
                                    gridHolder.ivImage.setVisibility(8);
                                    gridHolder.cardViewImage.setVisibility(8);
                                    gridHolder.cardView.setVisibility(8);
                                }
                            } else {
                                // Images load from a file Uri into iv_folder_image, with no error
                                // drawable, as in list rows.
                                Glide.with(this.context).load(Uri.fromFile(f2)).placeholder(R.drawable.image_placeholder).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(gridHolder.iv_folder_image);
                                gridHolder.ivFolder.setVisibility(8);
                                gridHolder.ivImage.setVisibility(8);
                                gridHolder.iv_folder_image.setVisibility(0);
                                gridHolder.cardViewImage.setVisibility(8);
                                gridHolder.cardView.setVisibility(8);
                            }
                        } else {
                            // A null type gives the generic icon and nothing else.
                            gridHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                            gridHolder.ivFolder.setVisibility(0);
                            gridHolder.ivImage.setVisibility(8);
                            gridHolder.cardViewImage.setVisibility(8);
                            gridHolder.cardView.setVisibility(8);
                        }
                    }
                    // Grid cells have two badges. Because ivFolder is visible for icon entries, a
                    // favourite thumbnail and a favourite non-media icon entry both get
                    // iv_fav_image. A favourite media entry shown as an icon gets
                    // iv_fav_image_file instead.
                    if (!entity2.isFavourite()) {
                        gridHolder.iv_fav_image.setVisibility(8);
                        gridHolder.iv_fav_image_file.setVisibility(8);
                    } else if (gridHolder.ivFolder.getVisibility() == 0) {
                        if (!entity2.isMediaFile()) {
                            gridHolder.iv_fav_image_file.setVisibility(8);
                            gridHolder.iv_fav_image.setVisibility(0);
                        } else {
                            gridHolder.iv_fav_image_file.setVisibility(0);
                            gridHolder.iv_fav_image.setVisibility(8);
                        }
                    } else {
                        gridHolder.iv_fav_image_file.setVisibility(8);
                        gridHolder.iv_fav_image.setVisibility(0);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else if (type == 2) {
                // Ad rows carry no data. The holder's TemplateView and NativeAdLayout are passed
                // to AdManager.showNativeBannerAd on every bind of that row, including after the
                // row is recycled.
                AdViewHolder componentHolder = (AdViewHolder) holder;
                AdManager.showNativeBannerAd(this.context, componentHolder.templateView, componentHolder.nativeAdLayout);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each type from getItemViewType to a layout: 0 to a list row, 2 to an ad slot, and 1
        // to a grid cell. Any other value throws a RuntimeException whose message
        // StringFormatter.format builds around the unknown type.
        if (viewType == 0) {
            return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_storage_list, parent, false));
        }
        if (viewType == 2) {
            return new AdViewHolder(ViewInflater.inflate(parent, R.layout.layout_ad_adapter_item, parent, false));
        } else if (viewType == 1) {
            return new GridHolder(ViewInflater.inflate(parent, R.layout.item_storage_grid, parent, false));
        } else {
            StringBuilder builder = StringFormatter.format("there is no type that matches the type ", viewType, " + make sure your using types correctly");
            throw new RuntimeException(builder.toString());
        }
    }


    /**
     * List-row holder. Its fields are bound in the constructor, so they are valid as soon as
     * onCreateViewHolder returns, and both clicks and long presses are forwarded with the holder's
     * adapter position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.card_view)
        public CardView cardView;
        @BindView(R.id.iv_check)
        public AppCompatImageView ivCheck;
        @BindView(R.id.iv_folder)
        public AppCompatImageView ivFolder;
        @BindView(R.id.iv_uncheck)
        public AppCompatImageView ivUncheck;
        @BindView(R.id.iv_fav_file)
        public ImageView iv_fav_file;
        @BindView(R.id.iv_fav_image)
        public ImageView iv_fav_image;
        @BindView(R.id.iv_fav_other_file)
        public ImageView iv_fav_other_file;
        @BindView(R.id.iv_image)
        public AppCompatImageView iv_image;
        @BindView(R.id.ll_check)
        public RelativeLayout ll_check;
        @BindView(R.id.txt_date_time)
        public AppCompatTextView txtDateTime;
        @BindView(R.id.txt_folder_item)
        public AppCompatTextView txtFolderItem;
        @BindView(R.id.txt_folder_name)
        public AppCompatTextView txtFolderName;
        @BindView(R.id.txt_mime_type)
        public AppCompatTextView txtMimeType;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must come before the three image loads below, which use the fields it fills;
            // without it ivUncheck, ivCheck and iv_fav_image would still be null.
            ButterKnife.bind(this, itemView);
            AppCompatImageView appCompatImageView = this.ivUncheck;
            // The radio icons are loaded once per holder rather than on each bind; binding only
            // switches the visibility of ivCheck and its container.
            ImageLoader.load(FavouriteAdapter.this.context, R.drawable.ic_radio_btn_unseleted, appCompatImageView);
            AppCompatImageView appCompatImageView2 = this.ivCheck;
            ImageLoader.load(FavouriteAdapter.this.context, R.drawable.ic_radio_btn_selected, appCompatImageView2);
            // iv_fav_image is given the filled favourite icon here once; onBindViewHolder decides
            // on each bind whether it shows.
            iv_fav_image.setImageDrawable(FavouriteAdapter.this.context.getResources().getDrawable(R.drawable.ic_fav_fill));
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The shared static listener is null-checked and then cast to
            // FavouriteActivity.FavouriteClickListener, so any other implementation would throw
            // ClassCastException. getAdapterPosition can be RecyclerView.NO_POSITION (-1) while
            // the list is changing, and that value is passed on as is.
            if (FavouriteAdapter.clickListener != null) {
                ((FavouriteActivity.FavouriteClickListener) FavouriteAdapter.clickListener).onItemClick(getAdapterPosition(), v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (FavouriteAdapter.longClickListener != null) {
                ((FavouriteActivity.FavouriteLongClickListener) FavouriteAdapter.longClickListener).onItemLongClick(getAdapterPosition(), v);
            }
            // Returning true marks the long press as consumed, so no ordinary click is delivered
            // after it.
            return true;
        }
    }


    /**
     * Grid-cell holder. Unlike ViewHolder, it loads no icons in its constructor, so ivCheck and
     * the favourite badges show whatever images the grid layout gives them.
     */
    public class GridHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.card_view_grid)
        public CardView cardView;
        @BindView(R.id.card_view_image)
        public CardView cardViewImage;
        @BindView(R.id.iv_check_grid)
        public AppCompatImageView ivCheck;
        @BindView(R.id.iv_folder_grid)
        public AppCompatImageView ivFolder;
        @BindView(R.id.iv_image)
        public AppCompatImageView ivImage;
        @BindView(R.id.iv_fav_image)
        public ImageView iv_fav_image;
        @BindView(R.id.iv_fav_image_file)
        public ImageView iv_fav_image_file;
        @BindView(R.id.iv_folder_image)
        public AppCompatImageView iv_folder_image;
        @BindView(R.id.ll_details)
        public LinearLayout llDetails;
        @BindView(R.id.ll_check_grid)
        public RelativeLayout ll_check_grid;
        @BindView(R.id.txt_date_grid)
        public AppCompatTextView txtDate;
        @BindView(R.id.txt_folder_name_grid)
        public AppCompatTextView txtFolderName;
        @BindView(R.id.txt_mime_type_grid)
        public AppCompatTextView txtMimeType;

        public GridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * There is no null check here, so clickListener must be assigned, and be a
         * FavouriteActivity.FavouriteClickListener, before any grid cell is tapped.
         */
        @Override
        public void onClick(View v) {
            ((FavouriteActivity.FavouriteClickListener) FavouriteAdapter.clickListener).onItemClick(getAdapterPosition(), v);
        }

        /**
         * The same holds for long presses: longClickListener must be set, and be a
         * FavouriteActivity.FavouriteLongClickListener, before a grid cell is long-pressed.
         * Returning true consumes the press.
         */
        @Override
        public boolean onLongClick(View v) {
            ((FavouriteActivity.FavouriteLongClickListener) FavouriteAdapter.longClickListener).onItemLongClick(getAdapterPosition(), v);
            return true;
        }
    }

    /**
     * Ad-slot holder. Its two views are found by id, and findViewById returns null for an id that
     * layout_ad_adapter_item lacks; that null is handed to AdManager as is.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TemplateView templateView;
        public NativeAdLayout nativeAdLayout;

        public AdViewHolder(View itemView) {
            super(itemView);
            RelativeLayout ad_container2 = itemView.findViewById(R.id.ad_rl2);
            templateView = itemView.findViewById(R.id.my_template2);
            nativeAdLayout = itemView.findViewById(R.id.fram_fbnative2);
        }
    }

    /**
     * Counts only the direct children of the path, with no recursion. listFiles returns null when
     * the path is not a readable directory, and that becomes 0. It runs on every bind of a
     * list-row folder.
     */
    public final int countFiles(String path) {
        File[] listFiles = new File(path).listFiles();
        return listFiles != null ? listFiles.length : 0;
    }

    /**
     * Declares no methods. Holders reach onItemClick only by casting the stored listener to
     * FavouriteActivity.FavouriteClickListener.
     */
    public interface OnItemClickListener {

    }

    /**
     * Declares no methods. Holders reach onItemLongClick only by casting the stored listener to
     * FavouriteActivity.FavouriteLongClickListener.
     */
    public interface OnItemLongClickListener {

    }

}
