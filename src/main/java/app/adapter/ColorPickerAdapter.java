/*
 * Builds a fixed palette of 22 colors once, in the constructor, and shows each as a swatch in a
 * RecyclerView. Binding paints a swatch with the color at its position. A tap reports that same
 * color through the optional listener.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List<Integer> colors;
    public OnColorSelectedListener listener;

    public ColorPickerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        Resources resources = context.getResources();
        List<Integer> colors = new ArrayList<>();
        // Runs 22 times (i = 0..21). Each name is the kelly_key string plus i + 1, so i = 0 looks
        // up the prefix followed by "1" and i = 21 the prefix followed by "22".
        for (int i = 0; i <= 21; i++) {
            String name = context.getResources().getString(R.string.kelly_key) + (i + 1);
            // getIdentifier resolves the name within this app's package, using the key_color
            // string as the resource type; an unknown name yields 0, for which getColor throws
            // Resources.NotFoundException.
            int color = resources.getColor(resources.getIdentifier(
                    name,context.getResources().getString(R.string.key_color)  , context.getPackageName()));
            colors.add(color);
        }
        this.colors = colors;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated unattached; the RecyclerView adds it to the list itself.
        return new ColorViewHolder(
                inflater.inflate(R.layout.color_picker_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ColorViewHolder)holder).colorView.setBackgroundColor(colors.get(position));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Non-static so the click handler reads the adapter's current listener and colors when tapped;
     * a listener assigned after binding still receives clicks.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public View colorView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_picker_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Uses the position the holder is bound to at click time, so the reported
                        // color matches the swatch painted in onBindViewHolder.
                        listener.onColorSelected(colors.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
