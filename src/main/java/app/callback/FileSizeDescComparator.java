/*
 * Descending size comparator for MediaItem lists, exposed as a shared singleton.
 */
package app.callback;

import app.model.MediaItem;

import java.util.Comparator;

public final class FileSizeDescComparator implements Comparator {
    public static final FileSizeDescComparator INSTANCE = new FileSizeDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem fileAssistant = (MediaItem) obj;
        MediaItem fileAssistant2 = (MediaItem) obj2;
        // Operands are swapped relative to the ascending comparator, so sizes 10 and 3 give a
        // negative result and 10 sorts first.
        return Long.valueOf(fileAssistant2.size).compareTo(fileAssistant.size);
    }
}
