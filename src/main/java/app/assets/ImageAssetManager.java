/*
 * Holds the image assets a drawable uses, normalizes the asset folder name, and takes its context
 * from the drawable's callback view. putBitmap stores decoded bitmaps into the map under a lock
 * shared by all instances.
 */
package app.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import g3.Logger;

import java.util.HashMap;
import java.util.Map;

import u2.ImageAsset;
import u2.ImageAssetDelegate;

public class ImageAssetManager {

    public static final Object lock = new Object();

    public final Map<String, ImageAsset> imageAssets;

    public ImageAssetDelegate imageAssetDelegate;
    public final Context context;

    public final String imageAssetFolder;

    public ImageAssetManager(Drawable.Callback callback, String imageAssetFolder,
                             ImageAssetDelegate delegate,Map<String, ImageAsset> imageAssets) {

        String currentImageAssetFolder = imageAssetFolder;
        // Adds a trailing slash when missing, so "images" becomes "images/". A null or empty
        // folder is kept unchanged.
        if (!TextUtils.isEmpty(currentImageAssetFolder)
                && currentImageAssetFolder.charAt(currentImageAssetFolder.length() - 1) != '/') {
            currentImageAssetFolder += '/';
        }
        this.imageAssetFolder = currentImageAssetFolder;

        // Without a View, the map is a new empty one, the context is null and the delegate is not
        // stored.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }
        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        this.imageAssetDelegate = delegate;
    }

    public final Bitmap putBitmap(String id, Bitmap bitmap) {
        synchronized (lock) {
            // id must already be a key in the map; an unknown id makes get return null and throws
            // a NullPointerException.
            imageAssets.get(id).bitmap = bitmap;
            return bitmap;
        }
    }
}
