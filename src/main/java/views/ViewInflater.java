package views;

import files.FileExtensions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

/**
 * Inflates item views and fills the name, path and format rows of the details dialogs.
 */
public final class ViewInflater {

    /** Inflates layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The parent only supplies the context; root and attach decide the layout params and
        // whether the view is added.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Shows the file's name, path and MIME type and returns the type (null when unknown). */
    public static String bindFileInfo(File file, TextView title, TextView path, TextView format) {
        // A null type leaves the format row empty and is returned as it is.
        String type = FileExtensions.getMimeType(file.getPath());
        title.setText(file.getName());
        path.setText(file.getPath());
        format.setText(type);
        return type;
    }
}
