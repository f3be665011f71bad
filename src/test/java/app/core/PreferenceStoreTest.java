package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Favourites and pins go through JSON in the app's preferences and read back as saved.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void favouritesAndPinsReadBackAsSaved() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> favourites = new ArrayList<>(Arrays.asList("/sdcard/a.pdf", "/sdcard/b c.jpg"));
        PreferenceStore.saveFavourites(context, favourites);
        PreferenceStore.savePins(context, new ArrayList<>(Arrays.asList("Camera")));

        assertEquals(favourites, PreferenceStore.getFavourites(context));
        assertEquals(Arrays.asList("Camera"), PreferenceStore.getPins(context));
        // The stored text is what a new process would parse again.
        assertEquals("[\"/sdcard/a.pdf\",\"/sdcard/b c.jpg\"]", context.getSharedPreferences("my_file_manager", 0)
                .getString("my_file_manager_favourite_list", null));
    }
}
