/*
 * Shows files as RecyclerView rows, filling each row from a FileItem whose path is read from disk
 * at bind time to get the name, size and last-modified date. getItemViewType picks a type from the
 * entry and onCreateViewHolder inflates the matching layout. onBindViewHolder then sets the
 * selection mark, an icon chosen by extension, the size, the date and a favourite star. Taps and
 * long presses go through the holder to the static clickListener and longClickListener, which are
 * cast to ExcelFragment's ClickHandler and LongClickHandler. The items list is the caller's own
 * list, held by reference.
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
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment.ClickHandler;
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment.LongClickHandler;

import strings.StringFormatter;
import model.FileItem;
import files.FileExtensions;
import images.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ExcelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so one listener serves every ExcelAdapter instance. Holders read it on each click,
     * so it can be set or replaced after rows exist; while it is null, clicks are not forwarded.
     */
    public static ItemClickListener clickListener;
    public static ItemLongClickListener longClickListener;
    public Context context;
    /**
     * Replaced in the constructor by the caller's list object, so the caller's later changes to
     * that list are what getItemCount and onBindViewHolder see.
     */
    public ArrayList<FileItem> items = new ArrayList<>();

    /**
     * Declares no methods; the holders cast the stored listener to ClickHandler to call
     * onItemClick, so the object assigned must be a ClickHandler or the cast throws.
     */
    public interface ItemClickListener {
    }

    /**
     * Same rule as above: the stored listener is cast to LongClickHandler when a long press
     * arrives.
     */
    public interface ItemLongClickListener {
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    /**
     * Row holder for view type 0; its fields are filled by the binding class through ButterKnife.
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
         * Reads the outer adapter's context, which the adapter constructor has already set. The
         * three icons loaded here are the same on every row, so they are set once per holder, and
         * onBindViewHolder only switches their visibility.
         */
        public ViewHolder(View view) {
            super(view);
            // Must come before the lines below, since they use the bound fields; binding fills
            // every @BindView field.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            RelativeLayout relativeLayout = this.ll_check;
            Context context = ExcelAdapter.this.context;
            ImageLoader.load(context, R.drawable.ic_radio_btn_unseleted, this.ivUncheck);
            AppCompatImageView appCompatImageView = this.ivCheck;
            Context context2 = ExcelAdapter.this.context;
            ImageLoader.load(context2, R.drawable.ic_radio_btn_selected, appCompatImageView);
            ImageView imageView = this.iv_fav_image;
            Context context3 = ExcelAdapter.this.context;
            ImageLoader.load(context3, R.drawable.ic_fav_fill, imageView);
            // The check area gets the same listener as the row, so a tap on it reports the same
            // position, with ll_check as the view passed on.
            relativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while an item is being removed or before
            // layout; such taps are dropped rather than sent with -1.
            if (ExcelAdapter.clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int h = getAdapterPosition();
                ((ClickHandler) ExcelAdapter.clickListener).onItemClick(h, view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (ExcelAdapter.longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int h = getAdapterPosition();
                ((LongClickHandler) ExcelAdapter.longClickListener).onItemLongClick(h, view);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }


    /**
     * Stores the context used for resources and icon loading, and the list itself rather than a
     * copy.
     */
    public ExcelAdapter(Context context2, ArrayList<FileItem> arrayList) {
        this.context = context2;
        this.items = arrayList;
    }

    /**
     * Only 0 (a file row) or 2 (a null entry) is returned; for example, items [file, null] give 0
     * then 2. Log.e writes a line on every call.
     */
    @Override
    public int getItemViewType(int i) {
        Log.e("ItemViewType", "isGrid: false");
        // null entries are reported as type 2
        return this.items.get(i) == null ? 2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 gets the list layout and type 1 the grid layout; any other value throws a
        // RuntimeException whose message includes the type number.
        if (i == 0) {
            return new ViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_storage_list, viewGroup, false));
        }
        if (i == 1) {
            return new GridViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_storage_grid, viewGroup, false));
        }
        StringBuilder b = StringFormatter.format("there is no type that matches the type ", i, " + make sure your using types correctly");
        throw new RuntimeException(b.toString());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder a0Var, int i) {
        try {
            // The type is worked out again from the entry, so the cast below follows the same rule
            // that chose the layout.
            int itemViewType = getItemViewType(i);
            if (itemViewType != 0) {
                // A null entry gets no content; the cast only checks the holder type, and if it
                // fails the outer catch prints the error.
                if (itemViewType == 2) {
                    PlaceholderViewHolder placeholderHolder = (PlaceholderViewHolder) a0Var;
                }
            } else {
                // Any exception here, such as a failed cast, a null path making new File throw, or
                // a missing resource, is printed. Views already set keep their new values, and the
                // rest keep whatever they showed before.
                try {
                    ViewHolder viewHolder = (ViewHolder) a0Var;
                    FileItem storageItem = this.items.get(i);
                    File file = new File(this.items.get(i).path);
                    // Writes the name back into the caller's FileItem, so the list entry holds the
                    // file's current name after each bind.
                    storageItem.name = file.getName();
                    viewHolder.txtFolderName.setText(file.getName());
                    String extension = FileExtensions.getExtension(file.getName());
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE. In selection mode the check
                    // area shows, with ivCheck visible only on selected items; outside selection
                    // mode the whole area is gone.
                    if (this.items.get(i).selectionMode) {
                        viewHolder.ll_check.setVisibility(0);
                        if (this.items.get(i).selected) {
                            viewHolder.ivCheck.setVisibility(0);
                        } else {
                            viewHolder.ivCheck.setVisibility(8);
                        }
                    } else {
                        viewHolder.ll_check.setVisibility(8);
                    }
                    // Every row uses the icon view; the card and the image preview stay hidden.
                    viewHolder.ivFolder.setVisibility(0);
                    viewHolder.cardView.setVisibility(8);
                    viewHolder.iv_image.setVisibility(8);
                    // A null mimeType gets the generic icon before the extension is looked at.
                    // Otherwise the extension is compared, ignoring case, against the resource
                    // keys branch by branch; the first match picks the icon, and no match gives
                    // the generic icon.
                    if (storageItem.mimeType == null) {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                    } else if (extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_pdf))) {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_pdf));
                    } else if (extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_doc)) || extension.equalsIgnoreCase(this.context.getString(R.string.text_file_key_doc1))) {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_doc));
                    } else if (extension.equalsIgnoreCase(this.context.getString(R.string.text_file_key_xls)) || extension.equalsIgnoreCase(this.context.getString(R.string.text_file_key_xls1)) || extension.equalsIgnoreCase(this.context.getString(R.string.text_file_key_xlc)) || extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xld))) {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_xls));
                    } else if (extension.equalsIgnoreCase(this.context.getString(R.string.text_file_key_ppt)) || extension.equalsIgnoreCase(this.context.getString(R.string.text_file_key_ppt1)) || extension.equalsIgnoreCase(this.context.getString(R.string.text_file_key_ppsx)) || extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_pptm))) {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_ppt));
                    } else if (extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_txt)) || extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_txt1)) || extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_txt2)) || extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_pptm))) {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_txt));
                    } else if (extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_xml))) {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_xml));
                    } else if (extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_html)) || extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_htm))) {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_html));
                    } else if (extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_java))) {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                    } else if (extension.equalsIgnoreCase(this.context.getResources().getString(R.string.text_file_key_php))) {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                    } else {
                        viewHolder.ivFolder.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_all_type));
                    }
                    // For a file that does not exist, File.length and lastModified both return 0,
                    // so the row shows a zero size and the epoch start as its date.
                    viewHolder.txtFolderItem.setText(Formatter.formatShortFileSize(this.context, file.length()));
                    // DateFormat.format takes the Long as milliseconds since the epoch; the
                    // pattern comes from a string resource and the formatter is created on each
                    // bind.
                    viewHolder.txtDateTime.setText(new SimpleDateFormat(this.context.getResources().getString(R.string.key_date_formate)).format(Long.valueOf(file.lastModified())));
                    // A non-favourite hides all three star icons. A favourite shows one of them,
                    // chosen by whether ivFolder is visible, and ivFolder was made visible above.
                    if (!this.items.get(i).favourite) {
                        viewHolder.iv_fav_image.setVisibility(8);
                        viewHolder.iv_fav_file.setVisibility(8);
                        viewHolder.iv_fav_other_file.setVisibility(8);
                        return;
                    } else if (viewHolder.ivFolder.getVisibility() == 0) {
                        viewHolder.iv_fav_file.setVisibility(8);
                        viewHolder.iv_fav_image.setVisibility(8);
                        viewHolder.iv_fav_other_file.setVisibility(0);
                        return;
                    } else {
                        viewHolder.iv_fav_image.setVisibility(0);
                        viewHolder.iv_fav_file.setVisibility(8);
                        viewHolder.iv_fav_other_file.setVisibility(8);
                        return;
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
     * Holder for view type 1, inflated from the grid layout; its onClick and onLongClick forward
     * the adapter position to the same static handlers that ViewHolder uses.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
            if (ExcelAdapter.clickListener != null) {
                int h = getAdapterPosition();
                ((ClickHandler) ExcelAdapter.clickListener).onItemClick(h, view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (ExcelAdapter.longClickListener != null) {
                int h = getAdapterPosition();
                ((LongClickHandler) ExcelAdapter.longClickListener).onItemLongClick(h, view);
            }
            // As in ViewHolder, returning true consumes the long press.
            return true;
        }
    }

    /**
     * Holder type that onBindViewHolder expects for view type 2, the null entries; it carries no
     * fields.
     */
    public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        protected PlaceholderViewHolder() {
            super(null);
        }
    }
}
