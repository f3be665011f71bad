/*
 * Shows a list of files as RecyclerView rows, one FileItem each, reading size and modification
 * time straight from the file at each item's path. getItemViewType picks the row kind: 0 for a
 * present item, 2 for a null entry. onCreateViewHolder inflates the list layout for 0 or the grid
 * layout for 1, and onBindViewHolder fills a list row from its FileItem: name, a type icon chosen
 * by extension, selection checkmark, size, date and favourite badge. Taps and long presses on a
 * row are sent, with the row's adapter position, through two static listeners shared by every
 * instance of the adapter.
 */
package com.mirorel.myfileassistant.adapter.Document;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.mirorel.myfileassistant.Ui.fragment.PdfFragmentItemClickListener;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragmentItemLongClickListener;

import strings.StringFormatter;
import model.FileItem;
import files.FileExtensions;
import images.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so setting it on one adapter affects every PdfAdapter. It may be null, and the
     * holders then ignore the tap. A non-null value must also be a PdfFragmentItemClickListener,
     * because the click handlers cast it to that type.
     */
    public static OnItemClickListener clickListener;
    /**
     * Same rules as clickListener, for long presses; a non-null value must be a
     * PdfFragmentItemLongClickListener.
     */
    public static OnItemLongClickListener longClickListener;
    public Context context;
    /**
     * Replaced by the constructor's list, so the empty list set here only lasts until construction
     * finishes.
     */
    public ArrayList<FileItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {
            int type = getItemViewType(position);
            if (type == 0) {
                // The inner catch covers one row: if anything below throws, the trace is printed
                // and the rest of this row's setup is skipped, so its views keep whatever a
                // recycled holder last showed.
                try {
                    ViewHolder holder = (ViewHolder) viewHolder;
                    FileItem fileItem = this.items.get(position);
                    File file = new File(fileItem.path);

                    String filename = file.getName();
                    // Writes the name taken from the path back into the shared FileItem, so the
                    // item's name follows its path after every bind.
                    fileItem.name = filename;
                    holder.txtFolderName.setText(filename);
                    String key = FileExtensions.getExtension(file.getName());

                    // The check area shows only in selection mode, and inside it the checkmark
                    // follows selected; outside selection mode selected has no visible effect.
                    if (items.get(position).selectionMode) {
                        holder.ll_check.setVisibility(View.VISIBLE);
                        if (this.items.get(position).selected) {
                            holder.ivCheck.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivCheck.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ll_check.setVisibility(View.GONE);
                    }

                    // List rows always show the type icon and hide the card and thumbnail image
                    // views.
                    holder.ivFolder.setVisibility(View.VISIBLE);
                    holder.cardView.setVisibility(View.GONE);
                    holder.iv_image.setVisibility(View.GONE);
                    // A null mimeType takes the generic icon before the extension is looked at.
                    // Otherwise the extension is compared, ignoring case, with string resources in
                    // order, and the first match picks the icon, so an extension listed in two
                    // branches gets the earlier one.
                    if (fileItem.mimeType == null) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                    } else if (key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pdf))) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pdf));
                    } else if (key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_doc)) || key.equalsIgnoreCase(context.getString(R.string.text_file_key_doc1))) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_doc));
                    } else if (key.equalsIgnoreCase(context.getString(R.string.text_file_key_xls)) || key.equalsIgnoreCase(context.getString(R.string.text_file_key_xls1)) || key.equalsIgnoreCase(context.getString(R.string.text_file_key_xlc)) || key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_xld))) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_xls));
                    } else if (key.equalsIgnoreCase(context.getString(R.string.text_file_key_ppt)) || key.equalsIgnoreCase(context.getString(R.string.text_file_key_ppt1)) || key.equalsIgnoreCase(context.getString(R.string.text_file_key_ppsx)) || key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pptm))) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ppt));
                    } else if (key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt)) || key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt1)) || key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_txt2)) || key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_pptm))) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_txt));
                    } else if (key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_xml))) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_xml));
                    } else if (key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_html)) || key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_htm))) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_html));
                    } else if (key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_java))) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                    } else if (key.equalsIgnoreCase(context.getResources().getString(R.string.text_file_key_php))) {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                    } else {
                        holder.ivFolder.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_type));
                    }
                    // Size and date come from the file on disk at bind time, not from the
                    // FileItem. The date pattern is the key_date_formate string resource, applied
                    // to the last-modified time in milliseconds.
                    holder.txtFolderItem.setText(Formatter.formatShortFileSize(context, file.length()));
                    holder.txtDateTime.setText(new SimpleDateFormat(context.getString(R.string.key_date_formate)).format(file.lastModified()));
                    if (!items.get(position).favourite) {
                        holder.iv_fav_image.setVisibility(View.GONE);
                        holder.iv_fav_file.setVisibility(View.GONE);
                        holder.iv_fav_other_file.setVisibility(View.GONE);
                    } else {
                        // ivFolder was set VISIBLE earlier in this bind, so a favourite list row
                        // shows iv_fav_other_file and hides the other two badges.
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
                    e.printStackTrace();
                }
            } else if (type == 2) {
                NullViewHolder nullViewHolder = (NullViewHolder) viewHolder;
            }
        } catch (Exception e) {
            // The outer catch also absorbs failures from getItemViewType or the holder casts, so
            // binding does not throw back to RecyclerView.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list are what
     * getItemCount and binding read. The list must not be null, since getItemCount calls size on
     * it.
     */
    public PdfAdapter(Context context, ArrayList<FileItem> arrayList) {
        this.context = context;
        this.items = arrayList;
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Logs at error level on every call, including the one onBindViewHolder makes for each
        // row.
        Log.e("ItemViewType", "isGrid: false");
        // A null slot in the list yields type 2 and any other item is type 0, so type 1 never
        // comes from here.
        if (this.items.get(i) == null) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Type 0 gets the list row and type 1 the grid row; every other type, 2 included, throws a
        // RuntimeException whose message carries the type.
        if (type == 0) {
            return new ViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_storage_list, viewGroup, false));
        } else {
            if (type == 1) {
                return new GridViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_storage_grid, viewGroup, false));
            }
            StringBuilder message = StringFormatter.format("there is no type that matches the type ", type, " + make sure your using types correctly");
            throw new RuntimeException(message.toString());
        }
    }


    /**
     * Holder for the type used for null entries; it passes null as its item view and binds
     * nothing.
     */
    public class NullViewHolder extends RecyclerView.ViewHolder {
        protected NullViewHolder() {
            super(null);
        }
    }

    /**
     * List row holder; its fields are set by ButterKnife in the constructor and filled per row by
     * onBindViewHolder.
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The checked and unchecked radio images and the filled favourite icon are set once
            // per holder here rather than in each bind, since they are the same for every row.
            ImageLoader.load(PdfAdapter.this.context, R.drawable.ic_radio_btn_unseleted, this.ivUncheck);
            ImageLoader.load(PdfAdapter.this.context, R.drawable.ic_radio_btn_selected, this.ivCheck);
            this.iv_fav_image.setImageDrawable(PdfAdapter.this.context.getResources().getDrawable(R.drawable.ic_fav_fill));
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            // Consumes taps on the check area so they don't reach the row listener
            this.ll_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        @Override
        public void onClick(View view) {
            OnItemClickListener onItemClickListener = PdfAdapter.clickListener;
            // Skips the tap when the holder has no adapter position, as for a row being removed,
            // so the listener never gets NO_POSITION.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                ((PdfFragmentItemClickListener) onItemClickListener).onItemClick(position, view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            OnItemLongClickListener onItemLongClickListener = PdfAdapter.longClickListener;
            if (onItemLongClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                ((PdfFragmentItemLongClickListener) onItemLongClickListener).onItemLongClick(position, view);
            }
            // Returning true marks the long press as handled, so the view does not also deliver a
            // click for it.
            return true;
        }

    }

    /**
     * Holder for the grid layout; it has no bound fields of its own, and onBindViewHolder leaves
     * it untouched.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
            OnItemClickListener onItemClickListener = PdfAdapter.clickListener;
            // Unlike ViewHolder, there is no NO_POSITION check here, so the listener can receive
            // RecyclerView.NO_POSITION (-1).
            if (onItemClickListener != null) {
                int position = getAdapterPosition();
                ((PdfFragmentItemClickListener) onItemClickListener).onItemClick(position, view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            OnItemLongClickListener onItemLongClickListener = PdfAdapter.longClickListener;
            if (onItemLongClickListener != null) {
                int position = getAdapterPosition();
                ((PdfFragmentItemLongClickListener) onItemLongClickListener).onItemLongClick(position, view);
            }
            // Consumes the long press, as in ViewHolder.
            return true;
        }
    }
    /**
     * Declares no methods; a listener set here is only used after the cast in the click handlers,
     * so the interface serves as the type of the static field.
     */
    public interface OnItemClickListener {
    }

    /**
     * Same role as OnItemClickListener, for long presses.
     */
    public interface OnItemLongClickListener {
    }
}
