package app.core;

import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static lists shared across screens; they live for the whole process and are not synchronised.
 */
public class SharedFileLists {
        public static ArrayList<MediaItem> allItems = new ArrayList<>();
        public static List<MediaItem> visibleItems = new ArrayList<>();

        /**
         * These flags are plain statics, so reads from other threads may see stale values.
         */
        public static boolean pendingRefresh = false;
        public static boolean isLoading = false;

    public static boolean isRunning = false;
    /** Whether the picked files lie under the SD card root; read by the destination screen. */
    public static boolean rootSelected = false;
    public static ArrayList<File> tempFiles = new ArrayList<>();
    public static ArrayList<String> pathList = new ArrayList<>();
    public static ArrayList<MediaItem> fileItems = new ArrayList<>();


}
