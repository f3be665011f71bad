package app.compat;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleCompat {
    /**
     * Rejects a null bundle or key before storing the binder.
     */
    public static final void putBinder(Bundle bundle, String str, IBinder iBinder) {
        d3.b_2.l(bundle, "bundle");
        d3.b_2.l(str, "key");
        bundle.putBinder(str, iBinder);
    }
}
