/*
 * Shows HomeItem entries as icon-and-title rows in a RecyclerView and reports row clicks to an
 * optional listener. The adapter keeps its own copy of the list it is given. Each holder binds its
 * views with ButterKnife and listens on the whole row.
 */
package com.mirorel.myfileassistant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;

import views.ViewInflater;
import model.HomeItem;

import java.util.ArrayList;
import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.ViewHolder> {


    /**
     * Optional; while it is null, row clicks are ignored.
     */
    public OnItemClickListener clickListener;
    public List<HomeItem> items = new ArrayList<>();
    public boolean hideButtons = false;

    /**
     * The list is copied into this adapter's own ArrayList, so later adds or removes on the
     * caller's list do not change what is shown; the HomeItem objects are shared. context is not
     * stored.
     */
    public AdsAdapter(Context context, List<HomeItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = ViewInflater.inflate(viewGroup, R.layout.item_ads_list, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.img_icon.setImageDrawable(items.get(i).icon);
        viewHolder.txt_Title.setText(items.get(i).title);

        // With hideButtons false, every row shows btn_image. With it true, only type 1 rows
        // change: position 0 stays VISIBLE and any other position becomes INVISIBLE, which keeps
        // its space. For example, type 1 items at positions 0 and 3 give visible, then invisible.
        // Other types keep whatever visibility the recycled holder last had.
        if (!hideButtons) {
            viewHolder.btn_image.setVisibility(View.VISIBLE);
        } else {
            if (items.get(i).type == 1) {
                if (i != 0) {
                    viewHolder.btn_image.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.btn_image.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int id, View view, HomeItem item);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_icon)
        public ImageView img_icon;
        @BindView(R.id.txt_Title)
        public TextView txt_Title;

        @BindView(R.id.btn_image)
        public LinearLayout btn_image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Passes the holder's current adapter position, the clicked view and the item at
                // that position. The clicked view is the row itself, since only itemView has this
                // listener.
                clickListener.onItemClick(getAdapterPosition(), v, items.get(getAdapterPosition()));
            }
        }
    }

}
