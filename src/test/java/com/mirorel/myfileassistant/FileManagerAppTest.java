/*
 * Starts the application class declared in the manifest under Robolectric and checks what start-up
 * leaves behind. The static instance points at the running app, appManager is set, and only the
 * channel with id channel2 is registered. The config request finishes asynchronously, so the test
 * waits for its failure log.
 */
package com.mirorel.myfileassistant;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileManagerAppTest {

    @Test
    public void bootsFromManifestRegistersChannelAndConfigRequestEndsInErrorListener() throws Exception {
        FileManagerApp app = (FileManagerApp) RuntimeEnvironment.getApplication();
        assertSame(app, FileManagerApp.instance);
        assertNotNull(app.appManager);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("channel2"));
        assertNull(manager.getNotificationChannel("channel1"));

        // The URL decrypts to nothing with the placeholder key, so the request takes its error path.
        boolean failed = false;
        // Polls at most 100 times, 50 ms apart (about five seconds). Each round idles the main
        // looper so that posted callbacks run, then checks whether a ConfigRequest log starts with
        // the failure text.
        for (int i = 0; i < 100 && !failed; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            failed = ShadowLog.getLogsForTag("ConfigRequest").stream().anyMatch(l -> l.msg.startsWith("config request failed"));
        }
        assertTrue(failed);
    }
}
