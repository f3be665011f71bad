/*
 * Puts an IBinder into a Bundle under a key; a null bundle or key throws before the put, while the
 * binder is passed on as given.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.IBinder;

public final class BundleCompat {
    public static final void putBinder(Bundle bundle, String str, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(str, "key");
        bundle.putBinder(str, iBinder);
    }
}
