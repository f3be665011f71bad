/*
 * Binder proxy for the IDynamiteLoaderV2 interface descriptor. Both methods write the same four
 * arguments in the same order (k7.a_2, string, int, k7.a_2) and differ only in transaction code, 2
 * or 3, so swapping the codes silently calls the other remote method. Replies are turned into a
 * k7.a_2 by e6.b_2.c.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends q7.a_2 {

    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final k7.a_2 loadModuleVersionedRemote(k7.a_2 galleryItem, String additionalPath, int maxElements, k7.a_2 context) throws RemoteException {
        Parcel data = b0();
        q7.c_2.b(data, galleryItem);
        data.writeString(additionalPath);
        data.writeInt(maxElements);
        q7.c_2.b(data, context);
        Parcel reply = I(2, data);
        k7.a_2 asInterface = e6.b_2.c(reply);
        return asInterface;
    }

    public final k7.a_2 createModuleV2WithVersion(k7.a_2 galleryItem, String additionalPath, int maxElements, k7.a_2 context) throws RemoteException {
        Parcel data = b0();
        q7.c_2.b(data, galleryItem);
        data.writeString(additionalPath);
        data.writeInt(maxElements);
        q7.c_2.b(data, context);
        Parcel reply = I(3, data);
        k7.a_2 asInterface = e6.b_2.c(reply);
        return asInterface;
    }
}
