/*
 * Supplies a RecyclerView with one tile per filter. Each tile pairs a label from one string array
 * resource with a drawable looked up by name from a second array at the same index. Both arrays
 * are loaded once in the constructor. The item count comes from the drawable-name array, so the
 * label array must be at least as long. Each bound image gets a FilterClickListener carrying its
 * position, which relays the tap to whatever FilterHolder is set in listener.
 */
package app.adapter;

import editor.FilterHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import com.mirorel.myfileassistant.R;

import java.io.File;

public class FilterAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] drawableNames;
    public String[] labels;
    /**
     * Set from outside after construction; while it is null, taps on tiles do nothing.
     */
    public FilterHolder listener;

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public FilterViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.filter_image);
            this.name = (TextView) view.findViewById(R.id.filter_name);
        }
    }

    @Override
    public int getItemCount() {
        return this.drawableNames.length;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses the same layout, so one constant view type is enough.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_filter, viewGroup, false));
    }

    public FilterAdapter(Context context2) {
        this.context = context2;
        this.labels = this.context.getResources().getStringArray(R.array.iamutkarshtiwari_github_io_ananas_filters);
        this.drawableNames = this.context.getResources().getStringArray(R.array.iamutkarshtiwari_github_io_ananas_filter_drawable_list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
        TextView textView = filterViewHolder.name;
        String[] strArr = this.labels;
        textView.setText(strArr[i]);
        // Resolves the drawable by name: the drawable resource-type string, a path separator and
        // the entry at position i, looked up in this app's package. getIdentifier yields 0 for an
        // unknown name, which getDrawable rejects with Resources.NotFoundException.
        filterViewHolder.image.setImageDrawable(this.context.getResources().getDrawable(this.context.getResources().getIdentifier(this.context.getResources().getString(R.string.drawable) + File.separator + this.drawableNames[i], this.context.getResources().getString(R.string.drawable), this.context.getPackageName())));
        filterViewHolder.image.setTag(Integer.valueOf(i));
        // A fresh listener is made on each bind and captures the current position, so a recycled
        // view never reports the position it showed before.
        filterViewHolder.image.setOnClickListener(new FilterClickListener(this, i));
    }
}
