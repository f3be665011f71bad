package com.mirorel.myfileassistant.adapter.Document;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;

import files.FileExtensions;
import images.ImageLoader;
import model.FileItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Lists text files as rows of name, size and date, with the check mark of selection mode and the
 * favourite mark. Taps and long presses go to the shared static listeners.
 */
public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View view);
    }

    /**
     * Static, so every instance shares them and the last one set wins.
     */
    public static OnItemClickListener itemClickListener;
    public static OnItemLongClickListener itemLongClickListener;

    public Context context;
    /**
     * Kept by reference: the caller's changes show once it notifies the adapter.
     */
    public ArrayList<FileItem> items;

    public TextAdapter(Context context, ArrayList<FileItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storage_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileItem item = items.get(position);
        File file = new File(item.path);
        holder.txtFolderName.setText(file.getName());
        holder.ivFolder.setImageResource(iconFor(FileExtensions.getExtension(file.getName())));
        holder.txtFolderItem.setText(Formatter.formatShortFileSize(context, file.length()));
        // A missing file gives length 0 and lastModified 0, so the row shows a zero size and the
        // epoch date rather than failing. The pattern comes from the key_date_formate string and
        // is parsed again on every bind.
        holder.txtDateTime.setText(new SimpleDateFormat(context.getString(R.string.key_date_formate)).format(file.lastModified()));
        // The check area follows each item's own selectionMode flag, so entering or leaving
        // selection mode has to set the flag on every item before notifying.
        holder.llCheck.setVisibility(item.selectionMode ? View.VISIBLE : View.GONE);
        holder.ivCheck.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        holder.ivFavOtherFile.setVisibility(item.favourite ? View.VISIBLE : View.GONE);
    }

    /**
     * The row icon for a file extension, compared without regard to case.
     */
    public int iconFor(String extension) {
        // A null extension becomes "" and falls through to ic_all_type. "PDF" is lowered to "pdf",
        // so case does not matter.
        String ext = extension == null ? "" : extension.toLowerCase();
        if (ext.equals("pdf")) {
            return R.drawable.ic_pdf;
        } else if (ext.startsWith("doc")) {
            return R.drawable.ic_doc;
        } else if (ext.startsWith("xl")) {
            return R.drawable.ic_xls;
        } else if (ext.startsWith("pp")) {
            return R.drawable.ic_ppt;
        } else if (ext.equals("txt") || ext.equals("text") || ext.equals("tex")) {
            return R.drawable.ic_txt;
        } else if (ext.equals("xml")) {
            return R.drawable.ic_xml;
        }
        return R.drawable.ic_all_type;
    }

    /**
     * Hands a tap to the shared click listener, if one is set.
     */
    public void onItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, view);
        }
    }

    /**
     * Hands a long press to the shared long-click listener, if one is set.
     */
    public void onItemLongClick(int position, View view) {
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(position, view);
        }
    }

    /**
     * One row of item_storage_list; a tap on the row or on its check area counts as a tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView txtFolderName;
        public TextView txtFolderItem;
        public TextView txtDateTime;
        public ImageView ivFolder;
        public ImageView ivCheck;
        public ImageView ivUncheck;
        public ImageView ivFavOtherFile;
        public View llCheck;

        public ViewHolder(View view) {
            super(view);
            txtFolderName = view.findViewById(R.id.txt_folder_name);
            txtFolderItem = view.findViewById(R.id.txt_folder_item);
            txtDateTime = view.findViewById(R.id.txt_date_time);
            ivFolder = view.findViewById(R.id.iv_folder);
            ivCheck = view.findViewById(R.id.iv_check);
            ivUncheck = view.findViewById(R.id.iv_uncheck);
            ivFavOtherFile = view.findViewById(R.id.iv_fav_other_file);
            llCheck = view.findViewById(R.id.ll_check);
            ImageLoader.load(context, R.drawable.ic_radio_btn_unseleted, ivUncheck);
            ImageLoader.load(context, R.drawable.ic_radio_btn_selected, ivCheck);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            // The check area gets its own click listener, so a tap there reports the check area as
            // the view rather than the whole row.
            llCheck.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // This goes through the adapter's overridable onItemClick rather than the static
            // listener, which is how WordAdapter sends its taps elsewhere. NO_POSITION means the
            // row is being removed or not yet laid out, and such a tap is dropped.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemClick(getAdapterPosition(), view);
        }

        @Override
        public boolean onLongClick(View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemLongClick(getAdapterPosition(), view);
            // Returning true consumes the long press, so no tap is reported after it.
            return true;
        }
    }
}
