/*
 * Static readers for the stored filter: the int grid mode from "setSorting" and the date mode
 * string from "customDate", both under one key name, giving 2 and "D" when unset.
 */
package app.sorting;

import android.content.Context;
import android.content.SharedPreferences;

public class SortPrefs {
    public static int getSortType(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("setSorting", Context.MODE_PRIVATE);
        return sharedPrefs.getInt("my_file_manager_dir_list_grid" , 2);
    }
    public static String getDateMode(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("customDate", Context.MODE_PRIVATE);
        return sharedPrefs.getString("my_file_manager_dir_list_grid" ,"D");
    }
}
