package com.mirorel.myfileassistant;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;

/**
 * The host's MediaStore.Images.Media.getBitmap as a device has it (registered in robolectric.properties): the
 * platform's own code decodes what the content resolver opens, so art that is missing throws FileNotFoundException
 * and the screens show their placeholder. Robolectric's shadow answers every URI with a blank bitmap instead.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowAlbumArt {
    /**
     * Takes over Robolectric's shadow of this method, so a missing cover throws as on a device and
     * the screens show their placeholder.
     */
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // The @Direct reflector runs the platform's own method, not a shadow, so decoding goes
        // through whatever the content resolver opens.
        return reflector(MediaReflector.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }
}
