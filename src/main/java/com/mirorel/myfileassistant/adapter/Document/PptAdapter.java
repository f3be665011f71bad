/*
 * Shows a list of FileItem entries as RecyclerView rows built from the item_storage_list layout.
 * For each row, onBindViewHolder reads the item's path from disk to fill in the name, size and
 * modification time. It picks a type icon by comparing the file extension with extension strings
 * from resources, and it shows selection and favourite markers from the item's flags. Taps and
 * long taps are passed on, with the adapter position, to listeners held in static fields, so every
 * instance of this adapter shares them. Binding also overwrites each item's name with the file
 * name.
 */
package com.mirorel.myfileassistant.adapter.Document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;

import files.FileExtensions;

import images.ImageLoader;


import model.FileItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's own list, so the adapter and caller share
     * one list and this initial empty list is discarded.
     */
    public ArrayList<FileItem> items = new ArrayList<>();
    public Context context;

    public PptAdapter(Context context, ArrayList<FileItem> music) {
        this.context = context;
        this.items = music;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }



    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View view);
    }

    /**
     * Static, so setting either listener affects every PptAdapter and its holders. While a
     * listener is null, the matching tap does nothing.
     */
    public static OnItemClickListener itemClickListener;
    public static OnItemLongClickListener itemLongClickListener;


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 2 for a null entry and 0 for any other entry, so 1 is never returned here. The log
     * line runs on every call, including the call made from onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        Log.e("ItemViewType", "isGrid: false");
        // A null entry stands for a placeholder row.
        if (items.get(position) == null) {
            return 2;
        } else {
            return 0;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 inflates the list row and type 1 the grid row. Passing parent with attachToRoot
        // false gives the row its layout params from parent without adding it as a child.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storage_list, parent, false));

        } else if (viewType == 2) {
            // No holder is created for placeholder rows.
        } else if (viewType == 1) {
            return new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storage_grid, parent, false));
        }
        // Reached for any type for which no branch above returns a holder.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, final int position) {

        try {
            // The type is recomputed from the current item, so a null item takes the type 2 branch
            // and a non-null item takes the ViewHolder cast.
            int itemType = getItemViewType(position);
            if (itemType == 0) {

                try {
                    final ViewHolder holder = (ViewHolder) holderView;
                    FileItem musicInfo = items.get(position);
                    // The row reads the file on disk, not stored metadata. For a missing file,
                    // File.length() and lastModified() both return 0, so such a row shows a zero
                    // size and the epoch date.
                    File file = new File(musicInfo.path);
                    // The extension is compared with equalsIgnoreCase below, so letter case in the
                    // file name does not change the icon.
                    String extension = FileExtensions.getExtension(file.getName());
                    // Writes the file name back into the item. For example, a path ending in
                    // /deck.pptx leaves musicInfo.name as deck.pptx.
                    String name = musicInfo.name = file.getName();


                    holder.txtFolderName.setText(name);

                    // In selection mode the check area is shown, and ivCheck is visible only while
                    // the item is selected. ivUncheck's visibility is not changed here. Outside
                    // selection mode the whole check area is hidden.
                    if (items.get(position).selectionMode) {
                        holder.ll_check.setVisibility(View.VISIBLE);
                        if (items.get(position).selected) holder.ivCheck.setVisibility(View.VISIBLE);
                        else holder.ivCheck.setVisibility(View.GONE);
                    } else {
                        holder.ll_check.setVisibility(View.GONE);
                    }

                    // Every bind starts from the icon layout, with ivFolder shown and cardView and
                    // iv_image hidden. Holders are reused, so setting all three each time keeps a
                    // recycled row from carrying over another item's state.
                    holder.ivFolder.setVisibility(View.VISIBLE);
                    holder.cardView.setVisibility(View.GONE);
                    holder.iv_image.setVisibility(View.GONE);

                    // A null mimeType always gets the generic icon, whatever the extension.
                    // Otherwise the first matching branch in order picks the icon, and an
                    // unmatched extension also falls to the generic icon.
                    if (musicInfo.mimeType == null) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                    } else {
                        if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pdf))) {
                            holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pdf));
                        } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_doc)) ||
                                extension.equalsIgnoreCase(context.getString(R.string.text_file_key_doc1))) {
                            holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_doc));
                        } else if (extension.equalsIgnoreCase(context.getString(R.string.text_file_key_xls)) ||
                                extension.equalsIgnoreCase(context.getString(R.string.text_file_key_xls1)) ||
                                extension.equalsIgnoreCase(context.getString(R.string.text_file_key_xlc)) ||
                                extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_xld))) {
                            holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_xls));
                        } else if (extension.equalsIgnoreCase(context.getString(R.string.text_file_key_ppt)) ||
                                extension.equalsIgnoreCase(context.getString(R.string.text_file_key_ppt1)) ||
                                extension.equalsIgnoreCase(context.getString(R.string.text_file_key_ppsx)) ||
                                extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pptm))) {
                            holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ppt));
                        } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt)) ||
                                extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt1)) ||
                                extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt2)) ||
                                extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pptm))) {
                            holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_txt));
                        } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_xml))) {
                            holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_xml));
                        } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_html)) ||
                                extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_htm))) {
                            holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_html));
                        } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_java))) {
                            // The java and php keys get the same generic icon as the final
                            // fallback.
                            holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                        } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_php))) {
                            holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                        } else {
                            holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                        }
                    }
                    // formatShortFileSize turns the byte count into a short, rounded, locale-aware
                    // string, so 1536 bytes shows as roughly 1.5 kB.
                    holder.txtFolderItem.setText(Formatter.formatShortFileSize(context, file.length()));

                    // The pattern comes from the key_date_formate resource. A new formatter is
                    // built on each bind and uses the default locale and time zone.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(context.getString(R.string.key_date_formate));
                    holder.txtDateTime.setText(formatter.format(file.lastModified()));

                    // Non-favourites hide all three markers. For favourites, the marker depends on
                    // ivFolder's visibility, and since ivFolder was set visible above, a favourite
                    // row here shows iv_fav_other_file.
                    if (!items.get(position).favourite) {
                        holder.iv_fav_image.setVisibility(View.GONE);
                        holder.iv_fav_file.setVisibility(View.GONE);
                        holder.iv_fav_other_file.setVisibility(View.GONE);
                    } else {
                        if (holder.ivFolder.getVisibility() == View.VISIBLE) {
                            holder.iv_fav_file.setVisibility(View.GONE);
                            holder.iv_fav_image.setVisibility(View.GONE);
                            holder.iv_fav_other_file.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_fav_image.setVisibility(View.VISIBLE);
                            holder.iv_fav_file.setVisibility(View.GONE);
                            holder.iv_fav_other_file.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    // A failure while binding the row is printed and swallowed, so the row keeps
                    // whatever was set before the exception, which may include a recycled item's
                    // content.
                    e.printStackTrace();
                }

            } else if (itemType == 2) {
                EmptyViewHolder viewHolder = (EmptyViewHolder) holderView;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row holder for the list layout. ButterKnife fills its fields in the constructor, and the
     * holder itself listens for clicks on the row and on the check area.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.iv_fav_file)
        public ImageView iv_fav_file;
        @BindView(R.id.iv_fav_image)
        public ImageView iv_fav_image;

        @BindView(R.id.iv_fav_other_file)
        public ImageView iv_fav_other_file;

        @BindView(R.id.txt_mime_type)
        public AppCompatTextView txtMimeType;

        @BindView(R.id.card_view)
        public CardView cardView;
        @BindView(R.id.txt_folder_name)
        public AppCompatTextView txtFolderName;

        @BindView(R.id.txt_folder_item)
        public AppCompatTextView txtFolderItem;


        @BindView(R.id.txt_date_time)
        public AppCompatTextView txtDateTime;


        @BindView(R.id.iv_folder)
        public AppCompatImageView ivFolder;

        @BindView(R.id.iv_image)
        public AppCompatImageView iv_image;


        @BindView(R.id.iv_check)
        public AppCompatImageView ivCheck;

        @BindView(R.id.iv_uncheck)
        public ImageView ivUncheck;

        @BindView(R.id.ll_check)
        public RelativeLayout ll_check;


        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the lines below, which dereference ivUncheck, ivCheck, iv_fav_image
            // and ll_check.
            ButterKnife.bind(this, itemView);
            // These icons do not depend on the item, so they are set once per holder instead of on
            // each bind. context is the adapter's field, reachable because the holder is an inner
            // class.
            ImageLoader.load(context, R.drawable.ic_radio_btn_unseleted, ivUncheck);
            ImageLoader.load(context, R.drawable.ic_radio_btn_selected, ivCheck);
            iv_fav_image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav_fill));
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // The check area shares the row's click handler, so a tap there reaches onItemClick
            // with v set to ll_check rather than the row view.
            ll_check.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while a layout update
                // is pending. Such a tap is ignored.
                int position = getAdapterPosition();
                itemClickListener.onItemClick(position, v);
            }

        }


        @Override
        public boolean onLongClick(View v) {

            // Uses the same guard as onClick. Returning true consumes the long press even when no
            // listener is set, so no click is delivered after it.
            if (itemLongClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                itemLongClickListener.onItemLongClick(position, v);
            }
            return true;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        protected EmptyViewHolder() {
            super(null);

        }
    }

    /**
     * Holder for the grid layout, created for view type 1. It is bound with ButterKnife but
     * declares no fields of its own.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                int position = getAdapterPosition();
                itemClickListener.onItemClick(position, v);
            }

        }

        @Override
        public boolean onLongClick(View v) {

            // Reports getAdapterPosition() as it stands, with no check for
            // RecyclerView.NO_POSITION as ViewHolder has.
            if (itemLongClickListener != null) {
                int position = getAdapterPosition();
                itemLongClickListener.onItemLongClick(position, v);
            }
            return true;
        }
    }
}
