/*
 * Puts a Size or SizeF into a Bundle under a key; a null bundle or key throws before the put, and
 * the value itself is passed on as given.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class SizeBundleCompat {
    public static final void putSize(Bundle bundle, String str, Size size) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(str, "key");
        bundle.putSize(str, size);
    }

    public static final void putSizeF(Bundle bundle, String str, SizeF sizeF) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(str, "key");
        bundle.putSizeF(str, sizeF);
    }
}
