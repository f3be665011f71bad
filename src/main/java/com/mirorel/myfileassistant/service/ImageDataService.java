/*
 * Builds an in-memory catalogue of the device's images and videos and publishes it through static
 * fields that any other code can read. Each start command resets the static group maps and the
 * dataLoaded flag. A callable on the RxJava io scheduler then queries the media store, wraps each
 * row with a nonzero size in a MediaItem, and files it into date, month, year, alphabet, size and
 * bucket maps. The rows arrive newest first and the maps are LinkedHashMaps, so date-based groups
 * keep newest-first order. When the callable returns, dataLoaded becomes true and a completion
 * broadcast is sent.
 */
package com.mirorel.myfileassistant.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import com.mirorel.myfileassistant.R;

import io.reactivex.Single;

import app.model.MediaItem;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import app.core.PreferenceStore;

import io.reactivex.functions.Consumer;

public class ImageDataService extends Service {

    /**
     * Replaced with a new list on every start command and reassigned again by the callable when
     * loading ends, so readers should read the field afresh rather than keep an old reference.
     */
    public static List<Object> items = new ArrayList();

    /**
     * False from the reset in onStartCommand until the background load returns; the group maps are
     * still being filled while it is false.
     */
    public static boolean dataLoaded;
    /**
     * Each group map is keyed by a display label and holds the items in that group; all are null
     * until the first start command creates them, so the add methods must not run before that.
     */
    public static LinkedHashMap<String, ArrayList<MediaItem>> alphabetGroups;
    public static LinkedHashMap<String, ArrayList<MediaItem>> bucketGroups;
    public static LinkedHashMap<String, ArrayList<MediaItem>> dateGroups;

    public static LinkedHashMap<String, ArrayList<MediaItem>> monthGroups;
    public static LinkedHashMap<String, ArrayList<MediaItem>> sizeGroups;
    public static LinkedHashMap<String, ArrayList<MediaItem>> yearGroups;

    @Override
    public void onCreate() {
    }


    /**
     * Files an item under one of five first-letter ranges of its uppercased file name. The five
     * keys are seeded on first use so the map iterates A - E through V - Z even if a later range
     * fills first. A first character outside A to U, such as a digit, symbol or non-Latin letter,
     * keeps the V - Z default: '2019.jpg' starts with '2', matches no list and lands in V - Z. An
     * empty file name makes charAt(0) throw.
     */
    public final void addToAlphabetGroup(MediaItem mediaItem, String path) {
        ArrayList groupList;
        File file = new File(path);
        if (alphabetGroups.size() == 0) {
            alphabetGroups.put("A - E", new ArrayList());
            alphabetGroups.put("F - J", new ArrayList());
            alphabetGroups.put("K - P", new ArrayList());
            alphabetGroups.put("Q - U", new ArrayList());
            alphabetGroups.put("V - Z", new ArrayList());
        }
        ArrayList lettersAtoE = new ArrayList();
        lettersAtoE.add("A");
        lettersAtoE.add("B");
        lettersAtoE.add("C");
        lettersAtoE.add("D");
        lettersAtoE.add("E");
        StringBuilder firstLetter = new StringBuilder();
        firstLetter.append("");
        firstLetter.append(file.getName().toUpperCase().charAt(0));
        String keyAtoE = "A - E";
        String keyFtoJ = "F - J";
        String keyKtoP = "K - P";
        String groupKey = "V - Z";
        if (lettersAtoE.contains(firstLetter.toString())) {
            groupKey = keyAtoE;
        } else {
            ArrayList lettersFtoJ = new ArrayList();
            lettersFtoJ.add("F");
            lettersFtoJ.add("G");
            lettersFtoJ.add("H");
            lettersFtoJ.add("I");
            lettersFtoJ.add("J");
            StringBuilder firstLetter2 = new StringBuilder();
            firstLetter2.append("");
            firstLetter2.append(file.getName().toUpperCase().charAt(0));
            if (lettersFtoJ.contains(firstLetter2.toString())) {
                groupKey = keyFtoJ;
            } else {
                ArrayList lettersKtoP = new ArrayList();
                lettersKtoP.add("K");
                lettersKtoP.add("L");
                lettersKtoP.add("M");
                lettersKtoP.add("N");
                lettersKtoP.add("O");
                lettersKtoP.add("P");
                StringBuilder firstLetter3 = new StringBuilder();
                firstLetter3.append("");
                firstLetter3.append(file.getName().toUpperCase().charAt(0));
                if (lettersKtoP.contains(firstLetter3.toString())) {
                    groupKey = keyKtoP;
                } else {
                    ArrayList lettersQtoU = new ArrayList();
                    lettersQtoU.add("Q");
                    lettersQtoU.add("R");
                    lettersQtoU.add("S");
                    lettersQtoU.add("T");
                    lettersQtoU.add("U");
                    StringBuilder firstLetter4 = new StringBuilder();
                    firstLetter4.append("");
                    firstLetter4.append(file.getName().toUpperCase().charAt(0));
                    if (lettersQtoU.contains(firstLetter4.toString())) {
                        groupKey = "Q - U";
                    }
                }
            }
        }
        // Fetch-or-create, then put back: for an existing list the put re-stores the same list,
        // for a new one it adds it; the null check covers a key mapped to null.
        if (alphabetGroups.containsKey(groupKey)) {
            groupList = alphabetGroups.get(groupKey);
            if (groupList == null) {
                groupList = new ArrayList();
            }
        } else {
            groupList = new ArrayList();
        }
        groupList.add(mediaItem);
        alphabetGroups.put(groupKey, groupList);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On Android O and later, briefly promotes the service to the foreground with notification
        // id 1 and empty title and text, then leaves it at once, with flag 1 removing the
        // notification; any RuntimeException here is swallowed so loading still starts.
        String CHANNEL_ID = "com.mirorel.myfileassistant.file.manager.ANDROID";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_NAME = "";
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);

                builder.setContentTitle(CHANNEL_NAME);
                builder.setPriority(1);
                builder.setCategory("service");
                builder.setSmallIcon(R.drawable.ic_image_home);
                builder.setContentText(CHANNEL_NAME);

                startForeground(1, builder.build());
                stopForeground(1);
            }
        } catch (final RuntimeException e) {
        }
        // New maps on every start, so code still holding the old maps keeps the previous results
        // while these are filled; this also makes every map non-null before the callable runs.
        items = new ArrayList();
        dateGroups = new LinkedHashMap<>();
        bucketGroups = new LinkedHashMap<>();
        sizeGroups = new LinkedHashMap<>();
        alphabetGroups = new LinkedHashMap<>();
        monthGroups = new LinkedHashMap<>();
        yearGroups = new LinkedHashMap<>();

        dataLoaded = false;

        /**
         * Reads all images and videos from the media store and sorts them into the group maps.
         **/
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // Only these three are cleared here; the month, year, alphabet and size maps are
                // empty only because onStartCommand has just replaced them, so running this
                // callable again without that reset would add every item a second time to those
                // maps.
                items.clear();
                dateGroups.clear();
                bucketGroups.clear();
                ArrayList<Object> loadedItems;
                try {
                    loadedItems = new ArrayList();
                    // Asks external storage for images and videos (media_type 1 and 3 in
                    // MediaStore), newest modification first.
                    Cursor query = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                            new String[]{"_id", "_data", "date_added", "date_modified", "media_type", "mime_type", "title", "duration", "_data", "bucket_display_name", "_size", "media_type"}, "media_type=1 OR media_type=3", null, "LOWER(date_modified) DESC");

                    // The day-level key pattern comes from a string resource; each distinct
                    // formatted day becomes one dateGroups entry.
                    SimpleDateFormat dateFmt1 = new SimpleDateFormat(getString(R.string.key_date_formate10));

                    SimpleDateFormat timeFmt = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");

                    // A null cursor skips the loop and leaves every map empty, yet the callable
                    // still returns normally and the completion broadcast is sent.
                    if (query != null) {
                        // A missing favourites list is treated as empty, so no item is flagged.
                        ArrayList<String> favouritePaths = PreferenceStore.getFavourites(ImageDataService.this);
                        if (favouritePaths == null) {
                            favouritePaths = new ArrayList();
                        }
                        int dataColumn = query.getColumnIndexOrThrow("_data");
                        int durationColumn = query.getColumnIndexOrThrow("duration");
                        query.moveToFirst();

                        ArrayList<MediaItem> mediaItems = new ArrayList<>();

                        query.moveToFirst();
                        while (!query.isAfterLast()) {

                            // Rows whose _size is 0 are skipped entirely and appear in no group.
                            long fileSize = query.getLong(query.getColumnIndex("_size"));
                            if (fileSize != 0) {
                                String path = query.getString(query.getColumnIndexOrThrow("_data"));
                                String title = query.getString(query.getColumnIndex("title"));
                                int mediaType = query.getInt(query.getColumnIndex("media_type"));
                                // date_modified is stored in seconds; multiplying by 1000 gives
                                // the milliseconds the formatters expect, e.g. 1,600,000,000
                                // becomes 1,600,000,000,000.
                                long timeInMilliSeconds = query.getLong(query.getColumnIndex("date_modified")) * 1000L;

                                String dateStr1 = dateFmt1.format(timeInMilliSeconds);

                                String bucket = query.getString(query.getColumnIndex("bucket_display_name"));
                                // A null or empty folder name is grouped under the label Unknown.
                                if (bucket == null || bucket.equals("")) {
                                    bucket = "Unknown";
                                }

                                MediaItem mediaItem = new MediaItem();
                                mediaItem.path = path;
                                mediaItem.name = title;
                                mediaItem.size = fileSize;
                                mediaItem.date = timeInMilliSeconds;
                                mediaItem.bucket = bucket;
                                mediaItem.dateKey = dateStr1;
                                // created keeps date_added in seconds as read, unlike date, which
                                // is in milliseconds.
                                mediaItem.created = query.getLong(query.getColumnIndex("date_added"));
                                mediaItem.path = query.getString(dataColumn);
                                // A duration of 0 formats as 00:00.
                                mediaItem.duration = formatDuration(query.getInt(durationColumn));
                                mediaItem.mediaType = mediaType;
                                // Matches on the exact path string, so a favourite stored under a
                                // differently written path is not flagged.
                                mediaItem.favourite = favouritePaths.contains(path);
                                mediaItems.add(mediaItem);
                                ArrayList<MediaItem> dateList;

                                // Same fetch-or-create-then-put pattern as the helpers, keyed by
                                // the day string.
                                if (dateGroups.containsKey(dateStr1)) {
                                    dateList = dateGroups.get(dateStr1);

                                    if (dateList == null) {
                                        dateList = new ArrayList();
                                    }
                                } else {
                                    dateList = new ArrayList();
                                }
                                dateList.add(mediaItem);
                                dateGroups.put(dateStr1, dateList);

                                // The month and year helpers re-read date_modified from the
                                // cursor, so they must run before moveToNext. The size helper
                                // measures the file on disk rather than using _size, and a file
                                // missing on disk has length 0, which puts it in less then 10kb.
                                addToMonthGroup(mediaItem, query);
                                addToYearGroup(mediaItem, query);
                                addToAlphabetGroup(mediaItem, path);
                                addToSizeGroup(mediaItem, path);

                                // Buckets are keyed by folder name and appear in order of their
                                // newest item, since rows are newest first.
                                ArrayList<MediaItem> arrayListBucket = !bucketGroups.containsKey(bucket) ? new ArrayList<>() : bucketGroups.get(bucket);
                                if (arrayListBucket == null) {
                                    arrayListBucket = new ArrayList<>();
                                }

                                arrayListBucket.add(mediaItem);
                                bucketGroups.put(bucket, arrayListBucket);
                            }
                            query.moveToNext();
                        }
                        query.close();
                    }

                    Set keys = dateGroups.keySet();
                    ArrayList dateKeys = new ArrayList<>();
                    dateKeys.addAll(keys);
                    loadedItems.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    loadedItems = new ArrayList();
                }

                ImageDataService.items = loadedItems;
                Log.e("photosizeeee", "lambda$onStartCommand$0$ImageDataService: " + ImageDataService.items.size());
                // Returns a non-null value because Single.fromCallable turns a null result into an
                // error instead of a success.
                return true;
            }
        };


        /**
         * Runs the callable on a background scheduler and broadcasts when loading has finished.
         **/
        Single observable = Single.fromCallable(callable);
        // subscribeOn moves the callable to the io pool; with no observeOn, doOnSuccess and the
        // subscriber both run on that thread after it returns, each setting dataLoaded and sending
        // the completion action with the completed extra set to true.
        observable.subscribeOn(Schedulers.io()).doOnSuccess(new Consumer() {
            @Override
            public void accept(Object obj) {
                dataLoaded = true;
                Intent intent = new Intent(getString(R.string.lorddatacomplete));
                intent.putExtra(getResources().getString(R.string.tag_completed), true);
                sendBroadcast(intent);
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                dataLoaded = true;
                Intent intent = new Intent(getString(R.string.lorddatacomplete));
                intent.putExtra(getResources().getString(R.string.tag_completed), true);
                sendBroadcast(intent);
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Formats a duration in milliseconds as mm:ss, or hh:mm:ss when it is an hour or longer.
     */
    public final String formatDuration(int duration) {
        // Each unit is taken from the whole duration: hours in full, minutes reduced modulo 60,
        // seconds reduced below.
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        // Subtracting the whole minutes leaves the seconds within the minute: 3,725,000 ms is
        // 3,725 s minus 62 minutes' 3,720 s, which gives 5.
        seconds = seconds - (TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
        String minutesStr = "";
        String secondsStr = "";
        String hoursStr = "";
        if (minutes < 10) {
            minutesStr = "0" + minutes;
        } else {
            minutesStr = String.valueOf(minutes % 60);
        }
        if (seconds < 10) {
            secondsStr = "0" + seconds;
        } else {
            secondsStr = String.valueOf(seconds);
        }
        if (hours < 10) {
            hoursStr = "0" + hours;
        } else {
            hoursStr = String.valueOf(hours);
        }
        // Under an hour the hour field is dropped: 65,000 ms gives 01:05, while 3,725,000 ms gives
        // 01:02:05.
        if (hours == 0) {
            return minutesStr + ":" + secondsStr;
        }
        return hoursStr + ":" + minutesStr + ":" + secondsStr;
    }

    /**
     * Keys are 'MMM, yyyy' labels of date_modified in the default locale and time zone, so the
     * cursor must still be on this item's row; with rows newest first, months appear newest first.
     */
    public final void addToMonthGroup(MediaItem mediaItem, Cursor cursor) {
        ArrayList groupList;
        String format = new SimpleDateFormat("MMM, yyyy").format(cursor.getLong(cursor.getColumnIndex("date_modified")) * 1000L);
        if (monthGroups.containsKey(format)) {
            groupList = monthGroups.get(format);
            if (groupList == null) {
                groupList = new ArrayList();
            }
        } else {
            groupList = new ArrayList();
        }
        groupList.add(mediaItem);
        monthGroups.put(format, groupList);
    }

    /**
     * Sorts by the file's length on disk using integer division, so partial units are dropped
     * before comparing: 10,239 bytes is 9 KB and goes to less then 10kb, and 1,049,000 bytes is
     * 1024 KB and still lands in 900kb - 1mb. Above 1024 KB the megabyte value decides, so
     * 1,100,000 bytes is 1 MB and goes to 1mb to 3mb. The thirteen keys are seeded on first use so
     * iteration runs from smallest to largest.
     */
    public final void addToSizeGroup(MediaItem mediaItem, String path) {
        ArrayList groupList;
        if (sizeGroups.size() == 0) {
            sizeGroups.put("less then 10kb", new ArrayList());
            sizeGroups.put("10 - 50kb", new ArrayList());
            sizeGroups.put("50kb - 100kb", new ArrayList());
            sizeGroups.put("100kb - 300kb", new ArrayList());
            sizeGroups.put("300kb - 500kb", new ArrayList());
            sizeGroups.put("500kb - 700kb", new ArrayList());
            sizeGroups.put("700kb - 900kb", new ArrayList());
            sizeGroups.put("900kb - 1mb", new ArrayList());
            sizeGroups.put("1mb to 3mb", new ArrayList());
            sizeGroups.put("3mb to 5mb", new ArrayList());
            sizeGroups.put("5mb to 7mb", new ArrayList());
            sizeGroups.put("7mb to 9mb", new ArrayList());
            sizeGroups.put("more then 10mb", new ArrayList());
        }
        long length = new File(path).length();
        long sizeKb = length / 1024;
        long sizeMb = length / 1048576;
        String groupKey;
        if (((double) sizeKb) < 10.0d) {
            groupKey = "less then 10kb";
        } else if (((double) sizeKb) >= 10.0d && ((double) sizeKb) <= 50.0d) {
            groupKey = "10 - 50kb";
        } else if (((double) sizeKb) > 50.0d && ((double) sizeKb) <= 100.0d) {
            groupKey = "50kb - 100kb";
        } else if (((double) sizeKb) > 100.0d && ((double) sizeKb) <= 300.0d) {
            groupKey = "100kb - 300kb";
        } else if (((double) sizeKb) > 300.0d && ((double) sizeKb) <= 500.0d) {
            groupKey = "300kb - 500kb";
        } else if (((double) sizeKb) > 500.0d && ((double) sizeKb) <= 700.0d) {
            groupKey = "500kb - 700kb";
        } else if (((double) sizeKb) > 700.0d && ((double) sizeKb) <= 900.0d) {
            groupKey = "700kb - 900kb";
        } else if (((double) sizeKb) > 900.0d && ((double) sizeKb) <= 1024.0d) {
            groupKey = "900kb - 1mb";
        } else if (((double) sizeMb) >= 1.0d && ((double) sizeMb) <= 3.0d) {
            groupKey = "1mb to 3mb";
        } else if (((double) sizeMb) > 3.0d && ((double) sizeMb) <= 5.0d) {
            groupKey = "3mb to 5mb";
        } else if (((double) sizeMb) > 5.0d && ((double) sizeMb) <= 7.0d) {
            groupKey = "5mb to 7mb";
        } else if (((double) sizeMb) > 7.0d && ((double) sizeMb) <= 9.0d) {
            groupKey = "7mb to 9mb";
        } else {
            groupKey = "more then 10mb";
        }
        if (sizeGroups.containsKey(groupKey)) {
            groupList = sizeGroups.get(groupKey);
            if (groupList == null) {
                groupList = new ArrayList();
            }
        } else {
            groupList = new ArrayList();
        }
        groupList.add(mediaItem);
        sizeGroups.put(groupKey, groupList);
    }

    /**
     * Groups by the four-digit year of date_modified, read from the current cursor row, so it must
     * be called before the cursor moves on.
     */
    public final void addToYearGroup(MediaItem mediaItem, Cursor cursor) {
        ArrayList groupList;
        String format = new SimpleDateFormat("yyyy").format(cursor.getLong(cursor.getColumnIndex("date_modified")) * 1000L);
        if (yearGroups.containsKey(format)) {
            groupList = yearGroups.get(format);
            if (groupList == null) {
                groupList = new ArrayList();
            }
        } else {
            groupList = new ArrayList();
        }
        groupList.add(mediaItem);
        yearGroups.put(format, groupList);
    }


}
