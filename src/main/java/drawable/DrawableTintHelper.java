/*
 * Static helpers that tint a Drawable with one color or a ColorStateList across API levels, or
 * build the matching color filter; they share no state and can be called in any order.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTintHelper {
    public static void setDrawableColor(Drawable drawable, int mColor) {
        // Color.TRANSPARENT doubles as a clear request: passing it removes the filter or tint list
        // instead of tinting with a transparent color.
        boolean hasColor = mColor != Color.TRANSPARENT;
        // Only API 21 exactly uses a plain SRC_IN color filter. Every other level goes through
        // DrawableCompat.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (hasColor) {
                drawable.setColorFilter(mColor, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            if (hasColor) {
                DrawableCompat.setTint(drawable, mColor);
            } else {
                DrawableCompat.setTintList(drawable, null);
            }
        }
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        final boolean shouldMutate = Build.VERSION.SDK_INT < 23;
        // A null drawable comes back as null, and with a tint the caller must keep the returned
        // object rather than the one passed in.
        if (drawable != null) {
            if (tint != null) {
                // The drawable returned by DrawableCompat.wrap is mutated before tinting, and that returned
                // drawable replaces the argument.
                drawable = DrawableCompat.wrap(drawable).mutate();
                DrawableCompat.setTintList(drawable, tint);
                if (tintMode != null) {
                    DrawableCompat.setTintMode(drawable, tintMode);
                }
            } else if (shouldMutate) {
                drawable.mutate();
            }
        }


        return drawable;
    }

    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        // The color is picked for the drawable's current state set and falls back to transparent
        // when no state in the list matches, so the drawable must be non-null here.
        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

}
