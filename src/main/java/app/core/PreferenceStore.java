/*
 * Static accessors over SharedPreferences for favourites, pins, the gallery and hidden-file flags,
 * the sort mode and the SD card tree uri. Most values live in the "my_file_manager" file. The
 * favourite and pin lists are stored as JSON string arrays through Gson, and their readers return
 * an empty list rather than null.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PreferenceStore {
    /**
     * Returns a freshly parsed list on each call, so changes to it persist only after
     * saveFavourites. An unset key yields "", which Gson parses to null and this maps to an empty
     * list. Malformed JSON is caught and also gives an empty list.
     */
    public static ArrayList<String> getFavourites(Context context) {
        ArrayList<String> emptyList = new ArrayList<>();
        try {
            ArrayList<String> result = (ArrayList) new Gson().fromJson(context.getSharedPreferences("my_file_manager", 0).getString("my_file_manager_favourite_list", ""), new TypeToken<List<String>>() {
            }.getType());
            return result == null ? emptyList : result;
        } catch (Exception e) {
            e.printStackTrace();
            return emptyList;
        }
    }

    /**
     * Same handling as getFavourites, for the pin list: missing, empty or unreadable data becomes
     * a new empty list.
     */
    public static ArrayList<String> getPins(Context context) {
        ArrayList arrayList = null;

        try {
            arrayList = (ArrayList) (new Gson()).fromJson(context.getSharedPreferences("my_file_manager", 0).getString("my_file_manager_pin_list", ""), new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrayList == null ? new ArrayList() : arrayList;
    }

    public static boolean isGalleryHidden(Context context) {
        return context.getSharedPreferences("my_file_manager", 0).getBoolean("gallery_hidden_file", false);
    }

    /**
     * Reads the "mainSorting" file with default 1, while setSortMode writes to "my_file_manager",
     * so modes saved there are not seen here.
     */
    public static int getSavedSortMode(Context context) {
        return context.getSharedPreferences("mainSorting", 0).getInt("my_file_manager_sort_file_list", 1);
    }

    public static String getSdCardTreeUri(Context context) {
        return context.getSharedPreferences("my_file_manager", 0).getString("my_file_manager_sd_card_tree_uri", "");
    }

    public static boolean isHiddenFilesShown(Context context) {
        return context.getSharedPreferences("my_file_manager", 0).getBoolean("my_file_manager_hidden_file", false);
    }

    /**
     * Mode read by both sort sheets. It is 5 when nothing is stored, which they show as Time with
     * Descending.
     */
    public static int getSortMode(Context context) {
        return context.getSharedPreferences("my_file_manager", 0).getInt("my_file_manager_sort_file_list", 5);
    }

    public static void setGalleryHidden(Context context, boolean hidden) {
        SharedPreferences.Editor editor = context.getSharedPreferences("my_file_manager", 0).edit();
        editor.putBoolean("gallery_hidden_file", hidden);
        editor.commit();
    }

    /**
     * commit writes synchronously on the calling thread, so the new mode is stored before
     * ApplySortClickListener hides the sheet.
     */
    public static void setSortMode(Context context, int sortMode) {
        SharedPreferences.Editor editor = context.getSharedPreferences("my_file_manager", 0).edit();
        editor.putInt("my_file_manager_sort_file_list", sortMode);
        editor.commit();
    }

    /**
     * apply updates memory at once and writes to disk in the background. Any exception is printed
     * and the list is not saved.
     */
    public static void saveFavourites(Context context, ArrayList<String> favourites) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("my_file_manager", 0).edit();
            editor.putString("my_file_manager_favourite_list", new Gson().toJson(favourites));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void savePins(Context context, ArrayList<String> pins) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("my_file_manager", 0).edit();
            editor.putString("my_file_manager_pin_list", (new Gson()).toJson(pins));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void saveSdCardTreeUri(Context context, String treeUri) {
        SharedPreferences.Editor editor = context.getSharedPreferences("my_file_manager", 0).edit();
        editor.putString("my_file_manager_sd_card_tree_uri", treeUri);
        editor.apply();
    }
}
