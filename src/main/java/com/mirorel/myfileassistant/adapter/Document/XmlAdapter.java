/*
 * Shows a list of FileItem entries as rows. Each row displays the file's name, an icon picked from
 * its extension, its short size, its last-modified time, and selection and favourite markers taken
 * from flags on the item. getItemViewType returns only 0, or 2 for a null entry.
 * onCreateViewHolder inflates the list layout for 0 and the grid layout for 1. Non-null rows are
 * filled by bindViewHolder. Taps and long-presses are passed on by adapter position to the static
 * clickListener and longClickListener, which every instance of this adapter shares.
 */
package com.mirorel.myfileassistant.adapter.Document;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.XmlClickListener;
import com.mirorel.myfileassistant.Ui.fragment.XmlLongClickListener;

import strings.StringFormatter;

import model.FileItem;

import files.FileExtensions;

import images.ImageLoader;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class XmlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are static, so setting them affects every XmlAdapter. When an event fires, they are
     * cast to XmlClickListener and XmlLongClickListener.
     */
    public static XmlAdapter.OnItemClickListener clickListener;
    public static XmlAdapter.OnItemLongClickListener longClickListener;

    /**
     * The constructor replaces this empty list with the caller's own reference. Later changes the
     * caller makes to that list show up here once RecyclerView is notified.
     */
    public ArrayList<FileItem> items = new ArrayList();
    public Context context;

    public XmlAdapter(Context context, ArrayList<FileItem> items) {
        this.context = context;

        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the list row and type 1 the grid row. Any other type falls through to
        // the RuntimeException, whose message includes the type number.
        if (viewType == 0) {
            return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_storage_list, parent, false));
        } else if (viewType == 1) {
            return new GridViewHolder(ViewInflater.inflate(parent, R.layout.item_storage_grid, parent, false));
        }
        throw new RuntimeException(StringFormatter.format("there is no type that matches the type ", viewType, " + make sure your using types correctly").toString());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is printed and swallowed. The holder then keeps whatever it
        // last showed.
        try {
            int viewType = getItemViewType(position);

            if (viewType == 0) {
                bindViewHolder((ViewHolder) holder, position);
            } else if (viewType == 2) {
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets every part of a recycled row from items.get(pos). Each visibility flag is set on every
     * path so that no state is left over from the previous item.
     */
    private void bindViewHolder(final ViewHolder holder, int pos) {
        try {
            final FileItem item = items.get(pos);

            File file = new File(item.path);
            String name = file.getName();
            // The display name always comes from the last segment of path and is written back into
            // the item. For example, a path of /sdcard/a/report.pdf gives report.pdf.
            item.name = name;

            holder.txtFolderName.setText(name);

            String ext = FileExtensions.getExtension(file.getName());
            // The check area shows only in selection mode. Inside it, ivCheck is shown or hidden
            // by the selected flag.
            if (items.get(pos).selectionMode) {
                holder.ll_check.setVisibility(View.VISIBLE);

                if (items.get(pos).selected) {
                    holder.ivCheck.setVisibility(View.VISIBLE);
                } else {
                    holder.ivCheck.setVisibility(View.GONE);
                }
            } else {
                holder.ll_check.setVisibility(View.GONE);
            }
            // Rows always show the icon view and hide the card and image views, whatever the
            // previous item displayed.
            holder.ivFolder.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.GONE);
            // A null mimeType gets the generic icon before the extension is looked at. Otherwise
            // the extension is compared case-insensitively against keys held in string resources.
            // The first match wins, and an extension matching no key gets the generic icon.
            if (item.mimeType == null) {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
            } else if (ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pdf))) {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pdf));
            } else if (ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_doc)) || ext.equalsIgnoreCase(context.getString(R.string.text_file_key_doc1))) {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_doc));
            } else if (ext.equalsIgnoreCase(context.getString(R.string.text_file_key_xls)) || ext.equalsIgnoreCase(context.getString(R.string.text_file_key_xls1)) || ext.equalsIgnoreCase(context.getString(R.string.text_file_key_xlc)) || ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_xld))) {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_xls));
            } else if (ext.equalsIgnoreCase(context.getString(R.string.text_file_key_ppt)) || ext.equalsIgnoreCase(context.getString(R.string.text_file_key_ppt1)) || ext.equalsIgnoreCase(context.getString(R.string.text_file_key_ppsx)) || ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pptm))) {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ppt));
            } else if (ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt)) || ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt1)) || ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt2)) || ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pptm))) {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_txt));
            } else if (ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_xml))) {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_xml));
            } else if (ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_html)) || ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_htm))) {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_html));
            } else if (ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_java))) {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
            } else if (ext.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_php))) {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
            } else {
                holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
            }

            // File.length() returns 0 for a path that does not exist, so such a row still shows a
            // size.
            String fileSize = Formatter.formatShortFileSize(context, file.length());
            holder.txtFolderItem.setText(fileSize);


            // A new formatter is built on each bind, using the pattern from resources and the
            // default locale. File.lastModified() returns 0 for a missing file, which formats as
            // the epoch.
            SimpleDateFormat sdf = new SimpleDateFormat(context.getResources().getString(R.string.key_date_formate));
            holder.txtDateTime.setText(sdf.format(file.lastModified()));

            // ivFolder was made visible earlier in this method, so for a favourite this check
            // selects iv_fav_other_file and hides the other two icons.
            if (items.get(pos).favourite) {
                if (holder.ivFolder.getVisibility() == View.VISIBLE) {
                    holder.iv_fav_file.setVisibility(View.GONE);
                    holder.iv_fav_image.setVisibility(View.GONE);
                    holder.iv_fav_other_file.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_fav_image.setVisibility(View.VISIBLE);
                    holder.iv_fav_file.setVisibility(View.GONE);
                    holder.iv_fav_other_file.setVisibility(View.GONE);
                }
            } else {
                // Non-favourites hide all three favourite icons, clearing any left by a recycled
                // favourite row.
                holder.iv_fav_image.setVisibility(View.GONE);
                holder.iv_fav_file.setVisibility(View.GONE);
                holder.iv_fav_other_file.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Writes an error-level log line on every call, and RecyclerView calls this for each bind.
        Log.e("ItemViewType", "isGrid: false");

        // null entries are placeholder rows
        if (items.get(position) == null) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list row's holder. It is an inner class, so it reads the adapter's context and the
     * static listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.card_view)
        public CardView cardView;
        @BindView(R.id.txt_folder_name)
        public AppCompatTextView txtFolderName;
        @BindView(R.id.txt_folder_item)
        public AppCompatTextView txtFolderItem;
        @BindView(R.id.iv_folder)
        public AppCompatImageView ivFolder;
        @BindView(R.id.iv_image)
        public AppCompatImageView iv_image;
        @BindView(R.id.txt_date_time)
        public AppCompatTextView txtDateTime;
        @BindView(R.id.txt_mime_type)
        public AppCompatTextView txtMimeType;
        @BindView(R.id.iv_check)
        public AppCompatImageView ivCheck;
        @BindView(R.id.ll_check)
        public RelativeLayout ll_check;
        @BindView(R.id.iv_uncheck)
        public ImageView ivUncheck;

        @BindView(R.id.iv_fav_file)
        public ImageView iv_fav_file;
        @BindView(R.id.iv_fav_image)
        public ImageView iv_fav_image;

        @BindView(R.id.iv_fav_other_file)
        public ImageView iv_fav_other_file;

        public ViewHolder(View view) {
            super(view);
            // Must run before the lines below, because they use ivUncheck, ivCheck, iv_fav_image
            // and ll_check, which this call fills.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            // The radio and favourite drawables are loaded once per holder, not on each bind.
            // Binding then only toggles their visibility.
            ImageLoader.load(context, R.drawable.ic_radio_btn_unseleted, ivUncheck);
            ImageLoader.load(context, R.drawable.ic_radio_btn_selected, ivCheck);
            ImageLoader.load(context, R.drawable.ic_fav_fill, iv_fav_image);
            // Taps on the check area go through the same onClick, so they report the same position
            // as a tap on the row.
            ll_check.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION when the holder's item has been removed or
            // the layout is pending. Such events are dropped instead of being forwarded with -1.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                ((XmlClickListener) clickListener).onItemClick(position, v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                ((XmlLongClickListener) longClickListener).onItemLongClick(position, v);
            }
            // Always consumes the long-press, even when no listener is set.
            return true;
        }

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        protected EmptyViewHolder() {
            super(null);
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Unlike the list holder, there is no NO_POSITION check here, so -1 can be passed
                // on.
                int position = getAdapterPosition();
                ((XmlClickListener) clickListener).onItemClick(position, v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                int position = getAdapterPosition();
                ((XmlLongClickListener) longClickListener).onItemLongClick(position, v);
            }
            // Consumes the long-press whether or not a listener was called.
            return true;
        }
    }

    /**
     * Declares no methods; to receive events, the object set as the listener is cast to
     * XmlLongClickListener.
     */
    public interface OnItemLongClickListener {
    }

    /**
     * Declares no methods; clicks reach the listener through a cast to XmlClickListener.
     */
    public interface OnItemClickListener {
    }
}
