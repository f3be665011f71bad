/*
 * Holds process-wide playback and library state as public static fields, with no instances or
 * accessors, so any class can read or change them directly. Among the delete classes, only
 * needsRefresh and isDeleting are read. Both start false, so by default a confirmed delete goes
 * through the progress dialog and file deletion.
 */
package app.music;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.music.model.Song;

public class PlaybackState {
    public static boolean isActive = true;
    public static boolean isPaused = false;
    public static Uri currentUri;
    public static int currentIndex;
    public static String currentId = null;
    public static String currentTitle;
    public static String currentPath;
    public static int playPosition = 0;
    public static Bitmap albumArt = null;
    public static ArrayList<Song> playQueue = new ArrayList<>();
    public static String searchQuery;
    // Checked before posting refresh events after a delete
    public static boolean needsRefresh = false;
    // Together with needsRefresh, delays the delete progress dialog
    public static boolean isDeleting = false;
    public static String currentLabel;
    public static HashMap<String, ArrayList<Song>> songsByAlbum = new HashMap();
    public static List<Song> allSongs = new ArrayList();
    public static List<String> folderPaths = new ArrayList();
    public static List<Song> selectedSongs = new ArrayList();
    public static List<Song> pendingSongs = new ArrayList();
    public static HashMap<String, Integer> durationCache = new HashMap();
}
