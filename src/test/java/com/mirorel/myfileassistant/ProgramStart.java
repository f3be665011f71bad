/*
 * Boots the app the way a device would and follows it to the screen it settles on. start reads the
 * launcher intent from the package manager and calls hostDevice first, so storage and permission
 * state exist before any activity runs. It then builds the launcher activity and follows at most
 * five activity starts, advancing the main looper six simulated seconds before each check. The
 * last activity's visible texts are printed through printTexts, and its window is drawn at
 * 1080x1920 into a PNG.
 */
package com.mirorel.myfileassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.UUID;

/**
 * Starts the program in its host (README: "mvn test -Dtest=ProgramStart"): Robolectric boots the Application and
 * the launcher activity from the manifest, follows the activities each screen starts, prints the screen that shows
 * and writes a screenshot to target/screenshot.png. Not a test: its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        // This is the Application Robolectric built from the manifest; printing its class shows
        // which Application subclass booted.
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // getLaunchIntentForPackage returns null when no activity is declared as launcher, and the
        // next line would then throw NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Must come before buildActivity, because setup() drives the activity through create,
        // start and resume, which see only the state set by then.
        hostDevice(app);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Stops after five hand-offs, or earlier when a screen starts nothing new.
        for (int step = 0; step < 5; step++) {
            // Advances the paused main looper's clock by six seconds and runs every task posted
            // with a delay inside that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // Starts made through the activity are recorded on its shadow, and starts through the
            // application context on the app's shadow, so both are checked. Each call also
            // consumes the intent it returns.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            // An intent without a component cannot be turned into an activity class here, so the
            // walk ends on the current screen.
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println(activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            // Built from the started intent so its extras reach the next screen; the previous
            // activity is not finished, only no longer followed.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root, "  ");
        // EXACTLY specs force the window to 1080x1920 whatever its views ask for; without measure
        // and layout, draw would paint nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // GraphicsMode NATIVE on the class makes this render real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // Uses the buildDir system property when set, else "target" relative to the working
        // directory; that folder is not created here.
        File out = new File(System.getProperty("buildDir", "target"), "screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * The host as a device the app has run on before: its shared storage (the primary volume, with the sizes of
     * the file system under it), and all-files access granted, so the splash goes on to home.
     */
    private static void hostDevice(Application app) {
        // A folder under the shadow external storage; its usable and total space, read from the
        // host's file system, become the volume's reported sizes.
        File storage = ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Marked primary and emulated, like a device's built-in shared storage, and mounted at the
        // external storage directory.
        StorageVolume primary = new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                UserHandle.SYSTEM, Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(primary);
        // Registers the free and total bytes under the volume's UUID, so a stats lookup for that
        // volume gets the host disk's numbers.
        shadowOf(app.getSystemService(StorageStatsManager.class)).setStorageDeviceFreeAndTotalBytes(
                UUID.fromString(primary.getUuid()), storage.getUsableSpace(), storage.getTotalSpace());
        // Sets the MANAGE_EXTERNAL_STORAGE app op to allowed for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE is skipped with its whole
     * subtree. The indent never grows, so the output is a flat list.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels print; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
