/*
 * Takes the AssetManager used for font loading from the drawable's callback: the view's context
 * assets when the callback is a View; otherwise it logs a warning and assets stays null.
 */
package app.assets;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import g3.Logger;

import java.util.HashMap;
import java.util.Map;

import z2.FontKey;

public class FontAssetManager {

    public final FontKey fontKey = new FontKey();
    public final Map<FontKey, Typeface> fontCache = new HashMap<>();
    public final Map<String, Typeface> fontFamilies = new HashMap<>();
    public final AssetManager assets;
    /**
     * Defaults to ".ttf".
     */
    public String fontExtension = ".ttf";

    public FontAssetManager(Drawable.Callback callback) {
        AssetManager assetsTemp = null;

        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
        } else {
            assetsTemp = ((View) callback).getContext().getAssets();
        }

        this.assets = assetsTemp;
    }
}
