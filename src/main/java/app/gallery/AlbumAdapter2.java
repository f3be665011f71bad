/*
 * Shows a grid of albums headed by a fixed "Add to album" tile. Row 0 is the create tile (view
 * type 1), and each later row is an album (type 2) whose index in albumOrder is the row minus one.
 * Binding an album row loads the first item of that album as the cover through Glide and shows
 * that item's bucket and the album's item count. Clicks go to the static clickListener, which
 * receives -2 for the create tile and the album index otherwise.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import com.mirorel.myfileassistant.R;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;

import app.model.MediaItem;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

public class AlbumAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so it is shared by every instance and must be assigned before the first tap on any
     * row.
     */
    public static AlbumClickListener clickListener;
    public Context context;
    /**
     * Keyed by album name; the first item in each list supplies the cover and the label. The map's
     * key count must stay equal to albumOrder's size, since row count and binding read both.
     */
    public LinkedHashMap<String, ArrayList<MediaItem>> albums;
    /**
     * Copied from the key set once in the constructor, so it keeps the map's insertion order but
     * does not follow later key changes to albums.
     */
    public ArrayList<String> albumOrder;
    /**
     * keySet returns a view backed by albums, so unlike albumOrder it reflects later additions and
     * removals.
     */
    public Set<String> albumNames;
    
    public AlbumAdapter2(Context context, LinkedHashMap<String, ArrayList<MediaItem>> albums) {
        this.context = context;
        this.albums = albums;
        this.albumNames = albums.keySet();
        
        albumOrder = new ArrayList<>();
        albumOrder.addAll(albumNames);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        
        switch (viewType) {
            case 1:
                //inflate your layout and pass it to view holder
                viewHolder = new CreateAlbumHolder(ViewInflater.inflate(parent, R.layout.item_create_album, parent, false));
                break;
            case 2:
                //inflate your layout and pass it to view holder
                viewHolder = new AlbumHolder(ViewInflater.inflate(parent, R.layout.item_add_album, parent, false));
                break;
            default:
                viewHolder = null;
                Objects.requireNonNull(viewHolder);
                break;
        }
        
        return viewHolder;
    }
    
    @Override
    public int getItemCount() {
        // One extra row for the create tile, so three albums give four rows.
        return albums.size() + 1;
    }
    
    
    @Override
    public int getItemViewType(int position) {
        // Position 0 is reserved for the create tile; every other position is an album.
        if (position == 0) {
            return 1;
        }
        return 2;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        
        switch (getItemViewType(position)) {
            case 1:
                CreateAlbumHolder createAlbumHolder = (CreateAlbumHolder) holder;
                
                RequestManager gWith = com.bumptech.glide.Glide.with(context);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_add_album);
                gWith.load(drawable)
                        .apply(new RequestOptions().centerCrop())
                        .into(createAlbumHolder.imageView);
                createAlbumHolder.labelView.setText("Add to album");
                return;
            case 2:
                // Shift past the create tile: row 2 reads albumOrder index 1.
                int albumPositon = position - 1;
                AlbumHolder albumHolder = (AlbumHolder) holder;
  
                // An album with no items closes the hosting Activity instead of binding, so
                // context must be an Activity here.
                if(albums.get(albumOrder.get(albumPositon)).size()==0){
                    ((Activity) context).finish();
                    return;
                }
                
                com.bumptech.glide.Glide.with(context)
                        .load(albums.get(albumOrder.get(albumPositon)).get(0).path)
                        .apply(new RequestOptions()
                                .centerCrop())
                        .into(albumHolder.imageView);
                
                // The label comes from the first item's bucket, not from the map key.
                albumHolder.nameView.setText(albums.get(albumOrder.get(albumPositon)).get(0).bucket);

                albumHolder.countView.setText(Integer.toString(albums.get(albumOrder.get(albumPositon)).size()));
                return;
        }
    }
    
    public interface AlbumClickListener {
        void onItemClick(int positon, View v);
        
    }
    
    public class CreateAlbumHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView labelView;
        public ImageView imageView;
        
        public CreateAlbumHolder(View itemView) {
            super(itemView);
            RelativeLayout rlMain = itemView.findViewById(R.id.ll_root);
            imageView = itemView.findViewById(R.id.CollectionsImageview);
            labelView = itemView.findViewById(R.id.CollectionName);
            itemView.setOnClickListener(this);
        }
        
        @Override
        public void onClick(View view) {
            // -2 marks the create tile so it cannot be confused with an album index, which starts
            // at 0.
            clickListener.onItemClick(-2, view);
        }
    }
    
    public class AlbumHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView countView;
        public TextView nameView;

        public ImageView imageView;
        
        public AlbumHolder(View itemView) {
            super(itemView);
            RelativeLayout rlMain= itemView.findViewById(R.id.ll_root);
            imageView = itemView.findViewById(R.id.CollectionsImageview);
            nameView = itemView.findViewById(R.id.CollectionName);

            countView = itemView.findViewById(R.id.CollectionCount);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Subtract one so the listener gets the same albumOrder index that binding used; row 1
            // reports 0.
            clickListener.onItemClick(getAdapterPosition() - 1, view);
        }
    }
}
