/*
 * Shows a list of FileItem entries in a RecyclerView as rows with name, size, last-modified date,
 * a type icon, a selection check and a favourite marker. getItemViewType picks the view type, and
 * onCreateViewHolder inflates a row layout for it. onBindViewHolder fills a ViewHolder from
 * fileList at that position, reading size and date from the file on disk. Row clicks and long
 * clicks go through the static listener fields with the adapter position, so every adapter
 * instance shares the same listeners.
 */
package com.mirorel.myfileassistant.adapter.Document;

import android.content.Context;
import android.text.format.Formatter;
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
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import strings.StringFormatter;

import model.FileItem;

import files.FileExtensions;

import images.ImageLoader;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AllDocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The empty list is replaced by the constructor with the caller's list. Every callback below
     * indexes into it by position.
     */
    public ArrayList<FileItem> fileList = new ArrayList<>();
    /**
     * Static, so one listener serves every instance of this adapter. While it is null, row clicks
     * do nothing.
     */
    public static OnItemClickListener onItemClickListener;
    public static OnItemLongClickListener onItemLongClickListener;
    /**
     * Declares no methods. The holders cast the stored listener to the fragment's handler type
     * before calling it.
     */
    public interface OnItemClickListener {
    }

    public interface OnItemLongClickListener {
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder a0Var, final int i) {
        try {
            if (getItemViewType(i) == 0) {
                try {
                    ViewHolder viewHolder = (ViewHolder) a0Var;
                    FileItem fileItem = this.fileList.get(i);
                    File file = new File(fileItem.path);
                    String name = file.getName();
                    // Writes the name derived from the path back into the item, so later readers
                    // of fileItem.name see it.
                    fileItem.name = name;
                    viewHolder.txtFolderName.setText(name);
                    String extension = FileExtensions.getExtension(file.getName());
                    // The check area shows only in selection mode, and ivCheck shows only for
                    // selected items. For example, selectionMode true with selected false keeps
                    // ll_check visible but hides ivCheck.
                    if (fileList.get(i).selectionMode) {
                        viewHolder.ll_check.setVisibility(View.VISIBLE);
                        if (fileList.get(i).selected) {
                            viewHolder.ivCheck.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.ivCheck.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.ll_check.setVisibility(View.GONE);
                    }

                    // Each bind resets these three visibilities because RecyclerView reuses
                    // holders, which may still carry another row's settings.
                    viewHolder.ivFolder.setVisibility(View.VISIBLE);
                    viewHolder.cardView.setVisibility(View.GONE);
                    viewHolder.iv_image.setVisibility(View.GONE);

                    // A null mimeType gets the generic icon before any extension test. Otherwise
                    // the extension is compared, ignoring case, against string resource keys in
                    // order, and the first matching branch sets the icon.
                    if (fileItem.mimeType == null) {
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                    } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pdf))) {
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pdf));
                    } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_doc)) || extension.equalsIgnoreCase(context.getString(R.string.text_file_key_doc1))) {
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_doc));
                    } else if (extension.equalsIgnoreCase(context.getString(R.string.text_file_key_xls)) || extension.equalsIgnoreCase(context.getString(R.string.text_file_key_xls1)) || extension.equalsIgnoreCase(context.getString(R.string.text_file_key_xlc)) || extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_xld))) {
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_xls));
                    } else if (extension.equalsIgnoreCase(context.getString(R.string.text_file_key_ppt)) || extension.equalsIgnoreCase(context.getString(R.string.text_file_key_ppt1)) || extension.equalsIgnoreCase(context.getString(R.string.text_file_key_ppsx)) || extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pptm))) {
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ppt));
                    } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt)) || extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt1)) || extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt2)) || extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pptm))) {
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_txt));
                    } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_html)) || extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_htm))) {
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_html));
                    } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_xml))) {
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_xml));
                    } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_java))) {
                        // The java and php keys map to the same generic icon as the final fallback
                        // for unmatched extensions.
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                    } else if (extension.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_php))) {
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                    } else {
                        viewHolder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                    }

                    // Size and date are read from the file on disk at bind time. File.length and
                    // File.lastModified return 0 for a missing file, so such a row shows a zero
                    // size and the epoch date.
                    viewHolder.txtFolderItem.setText(Formatter.formatShortFileSize(context, file.length()));
                    // The date pattern comes from a string resource, and a new SimpleDateFormat is
                    // built for every bind.
                    viewHolder.txtDateTime.setText(new SimpleDateFormat(context.getResources().getString(R.string.key_date_formate)).format(file.lastModified()));
                    // Non-favourites hide all three markers. For favourites, the marker depends on
                    // ivFolder's visibility, which was set above: iv_fav_other_file when the icon
                    // is visible, iv_fav_image otherwise.
                    if (!fileList.get(i).favourite) {
                        viewHolder.iv_fav_image.setVisibility(View.GONE);
                        viewHolder.iv_fav_file.setVisibility(View.GONE);
                        viewHolder.iv_fav_other_file.setVisibility(View.GONE);
                    } else if (viewHolder.ivFolder.getVisibility() == View.VISIBLE) {
                        viewHolder.iv_fav_file.setVisibility(View.GONE);
                        viewHolder.iv_fav_image.setVisibility(View.GONE);
                        viewHolder.iv_fav_other_file.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iv_fav_image.setVisibility(View.VISIBLE);
                        viewHolder.iv_fav_file.setVisibility(View.GONE);
                        viewHolder.iv_fav_other_file.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Keeps the given list by reference, so changes the caller makes to it show up after a notify.
     * A null list makes getItemCount throw.
     */
    public AllDocumentAdapter(Context context2, ArrayList<FileItem> arrayList) {
        this.context = context2;
        this.fileList = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.fileList.size();
    }

    // Null entries get view type 2, which onCreateViewHolder rejects
    @Override
    public int getItemViewType(int i) {
        if (this.fileList.get(i) == null) {
            return 2;
        }
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 inflates the list row into a ViewHolder, and type 1 inflates the grid row into a
        // GridViewHolder. Any other value throws a RuntimeException whose message includes the
        // type.
        if (i == 0) {
            return new ViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_storage_list, viewGroup, false));
        }
        if (i == 1) {
            return new GridViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_storage_grid, viewGroup, false));
        }
        throw new RuntimeException(StringFormatter.format("there is no type that matches the type ", i, " + make sure your using types correctly").toString());
    }

    /**
     * Row holder whose fields are bound by name from the layout. Clicks on the row and on its
     * check area go to this holder's own handlers.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.card_view)
        public CardView cardView;
        @BindView(R.id.iv_check)
        public AppCompatImageView ivCheck;
        @BindView(R.id.iv_folder)
        public AppCompatImageView ivFolder;
        @BindView(R.id.iv_uncheck)
        public ImageView ivUncheck;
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

        /**
         * Binding must happen first, because the listener and image calls below use the fields it
         * fills. Because ll_check also routes to onClick, tapping the check area behaves like
         * tapping the row.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            // These three icons are loaded once per holder, not per bind, so every row shows the
            // same images whatever its item.
            ImageLoader.load(AllDocumentAdapter.this.context, R.drawable.ic_radio_btn_unseleted, this.ivUncheck);
            ImageLoader.load(AllDocumentAdapter.this.context, R.drawable.ic_radio_btn_selected, this.ivCheck);
            ImageLoader.load(AllDocumentAdapter.this.context, R.drawable.ic_fav_fill, this.iv_fav_image);
            this.ll_check.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects moves since binding. The stored
            // listener must be the fragment's DocumentClickHandler, or the cast throws
            // ClassCastException.
            if (AllDocumentAdapter.onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // h() supplies the position passed to the handler. Its result is passed along
                // only when it is not NO_POSITION (-1).
                int position = getAdapterPosition();
                ((AllDocumentFragment.DocumentClickHandler) AllDocumentAdapter.onItemClickListener).onItemClick(position, view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns true on every path, so the long press is always consumed even when nothing
            // handles it. The long-press listener must be a DocumentLongClickHandler for the cast
            // to succeed.
            if (AllDocumentAdapter.onItemLongClickListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                return true;
            }
            int position = getAdapterPosition();
            ((AllDocumentFragment.DocumentLongClickHandler) AllDocumentAdapter.onItemLongClickListener).onItemLongClick(position, view);
            return true;
        }
    }

    /**
     * The constructor does not register this holder as a listener on its view. Its handlers run
     * only if they are attached to a view elsewhere.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
            // Unlike ViewHolder.onClick, this does not check for NO_POSITION, so the handler can
            // receive -1.
            if (AllDocumentAdapter.onItemClickListener != null) {
                int position = getAdapterPosition();
                ((AllDocumentFragment.DocumentClickHandler) AllDocumentAdapter.onItemClickListener).onItemClick(position, view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Like the list holder, this returns true whether or not a listener is set, but it
            // also passes positions without checking for NO_POSITION.
            if (AllDocumentAdapter.onItemLongClickListener == null) {
                return true;
            }
            int position = getAdapterPosition();
            ((AllDocumentFragment.DocumentLongClickHandler) AllDocumentAdapter.onItemLongClickListener).onItemLongClick(position, view);
            return true;
        }
    }
}
