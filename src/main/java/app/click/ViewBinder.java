package app.click;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view look-ups of the generated {@code *_ViewBinding} classes. Each method hands on to
 * ButterKnife's {@link Utils} (butterknife-runtime), under the same name.
 */
public final class ViewBinder {

    /**
     * No instances; the class holds only static look-ups.
     */
    private ViewBinder() {
    }

    /**
     * Throws when no view has the id; who names the field in that error message.
     */
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * Throws when the view is not of class cls.
     */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
