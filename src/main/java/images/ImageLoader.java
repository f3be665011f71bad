package images;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads drawable resources into image views through Glide.
 */
public final class ImageLoader {

    public static void load(Context context, int drawableRes, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle where it has one.
        Glide.with(context).load(drawableRes).into(imageView);
    }
}
