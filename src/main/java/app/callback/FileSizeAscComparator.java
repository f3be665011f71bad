/*
 * Ascending size comparator for MediaItem lists, shared through a single static instance.
 */
package app.callback;

import app.model.MediaItem;

import java.util.Comparator;

public final class FileSizeAscComparator implements Comparator {
    public static final FileSizeAscComparator instance = new FileSizeAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem fileAssistant = (MediaItem) obj;
        MediaItem fileAssistant2 = (MediaItem) obj2;
        // Long.compareTo avoids the overflow that subtracting two long sizes could cause. Sizes 3
        // and 10 give a negative result, so 3 sorts first.
        return Long.valueOf(fileAssistant.size).compareTo(fileAssistant2.size);
    }
}
