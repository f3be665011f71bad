/*
 * Handles a file-list event on the home screen by looking for recently modified image files and,
 * when at least one is found, starting the fragment's image data service. Each file's modification
 * date is formatted with the same pattern as today and the six earlier dates, and a file counts as
 * recent only when its text equals one of those seven strings. The home list is refreshed at the
 * end whatever the event held.
 */
package app.callbacks;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.util.MiscHelpers;
import callback.ResultCallback;
import events.FileListEvent;
import files.FileExtensions;

public class RecentFilesCallback implements ResultCallback {

    public final HomeFragment1 fragment;

    public RecentFilesCallback(HomeFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        HomeFragment1 homeFragment1 = fragment;
        FileListEvent event = (FileListEvent) o;

        if (event.files != null && event.files.size() != 0) {
            ArrayList<File> files = new ArrayList<>();

            ArrayList<File> fileList = event.files;
            if (fileList == null) {
                fileList = new ArrayList<>();
            }

            // One formatter builds both the reference dates and each file's date text, so the
            // comparison works on matching strings; the pattern's resolution decides how exact a
            // match has to be.
            SimpleDateFormat dateFormat = new SimpleDateFormat(homeFragment1.getString(R.string.key_date_formate5));
            // today and the six days before it
            String sdf = dateFormat.format(Calendar.getInstance().getTime());
            Calendar calendar = Calendar.getInstance();
            // Each add moves the same calendar one more step back, so d1 to d6 are cumulative: d3
            // lies three steps before today.
            calendar.add(5, -1);
            calendar.getTime();
            String d1 = dateFormat.format(calendar.getTime());
            calendar.add(5, -1);
            String d2 = dateFormat.format(calendar.getTime());
            calendar.add(5, -1);
            String d3 = dateFormat.format(calendar.getTime());
            calendar.add(5, -1);
            String d4 = dateFormat.format(calendar.getTime());
            calendar.add(5, -1);
            String d5 = dateFormat.format(calendar.getTime());
            calendar.add(5, -1);
            String d6 = dateFormat.format(calendar.getTime());

            boolean isImageFiles = false;
            for (int i = 0; i < fileList.size(); ++i) {
                File file = fileList.get(i);
                // Names starting with a dot are skipped, and only regular files are checked;
                // directories never set the flag.
                if (!file.getName().startsWith(".")) {
                    if (file.isFile()) {
                        String dateText = MiscHelpers.formatModifiedDate(file, dateFormat);
                        String fileType = FileExtensions.getFileType(file.getPath());
                        // A null file type excludes the file. Example: a file whose date text
                        // equals d4 and whose type matches one of the three image type strings
                        // sets the flag; one dated a step before d6 matches none of the seven
                        // strings.
                        if (fileType != null && (dateText.equalsIgnoreCase(sdf) || dateText.equalsIgnoreCase(d1) || dateText.equalsIgnoreCase(d2) || dateText.equalsIgnoreCase(d3) || dateText.equalsIgnoreCase(d4) || dateText.equalsIgnoreCase(d5) || dateText.equalsIgnoreCase(d6))) {
                            file.getName();
                            file.getAbsolutePath();
                            file.isDirectory();
                            if (fileType.equalsIgnoreCase(homeFragment1.getString(R.string.type_formate_image)) || fileType.equalsIgnoreCase(homeFragment1.getString(R.string.type_formate_image_1)) || fileType.equalsIgnoreCase(homeFragment1.getString(R.string.type_formate_image_2))) {
                                isImageFiles = true;
                            }
                        }
                    } else {
                        file.isDirectory();
                    }
                }
            }

            // The service starts at most once per event, however many recent images were found.
            if (isImageFiles) {
                homeFragment1.startImageDataService();
            }
        }

        if (event.paths != null && event.paths.size() != 0) {
            ArrayList<String> binArray = new ArrayList<>();

            ArrayList<String> pathList = event.paths;
            if (event.paths == null) {
                pathList = new ArrayList<>();
            }
        }
        // Runs even when the event carries no files.
        homeFragment1.refreshExistingFileList();
    }
}
