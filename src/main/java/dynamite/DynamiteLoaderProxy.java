package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends q7.a_2 {

    public final k7.a_2 createModuleFlagged(k7.a_2 galleryItem, String str, boolean deleting, long dateTakenInMs) throws RemoteException {
        Parcel data = b0();
        q7.c_2.b(data, galleryItem);
        data.writeString(str);
        // The boolean travels as an int, 1 for true and 0 for false, followed by the long.
        data.writeInt(deleting ? 1 : 0);
        data.writeLong(dateTakenInMs);
        Parcel reply = I(7, data);
        k7.a_2 asInterface = e6.b_2.c(reply);
        return asInterface;
    }

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final k7.a_2 createModuleWithVersion(k7.a_2 galleryItem, String str, int version, k7.a_2 context) throws RemoteException {
        Parcel data = b0();
        q7.c_2.b(data, galleryItem);
        data.writeString(str);
        data.writeInt(version);
        // The second k7.a_2 goes last, after the int, in the same form as the first.
        q7.c_2.b(data, context);
        Parcel reply = I(8, data);
        k7.a_2 asInterface = e6.b_2.c(reply);
        return asInterface;
    }

    public final k7.a_2 getModuleVersion(k7.a_2 galleryItem, String str, int version) throws RemoteException {
        Parcel data = b0();
        q7.c_2.b(data, galleryItem);
        data.writeString(str);
        data.writeInt(version);
        Parcel reply = I(4, data);
        k7.a_2 asInterface = e6.b_2.c(reply);
        return asInterface;
    }

    public final k7.a_2 createModuleContext(k7.a_2 galleryItem, String str, int version) throws RemoteException {
        Parcel data = b0();
        q7.c_2.b(data, galleryItem);
        data.writeString(str);
        data.writeInt(version);
        Parcel reply = I(2, data);
        k7.a_2 asInterface = e6.b_2.c(reply);
        return asInterface;
    }
}
