package app.compat;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class SizeBundleCompat {
    /**
     * Checks bundle and key for null first; a null size value is passed through unchanged.
     */
    public static final void putSize(Bundle bundle, String str, Size size) {
        d3.b_2.l(bundle, "bundle");
        d3.b_2.l(str, "key");
        bundle.putSize(str, size);
    }

    /**
     * Same null checks as putSize, for the float-valued size.
     */
    public static final void putSizeF(Bundle bundle, String str, SizeF sizeF) {
        d3.b_2.l(bundle, "bundle");
        d3.b_2.l(str, "key");
        bundle.putSizeF(str, sizeF);
    }
}
