/*
 * Serves as a Parcelable creator that rebuilds CustomViewPager saved state from a parcel. Each
 * method first casts the wrapped creator to the saved-state creator and requires it to be
 * non-null, then builds the state or an array of it.
 */
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirorel.myfileassistant.utils.CustomViewPager;

import java.util.Objects;

@SuppressWarnings("deprecation")
public class ParcelableCreatorAdapter<T> implements Parcelable.ClassLoaderCreator<T> {

    public final LegacyParcelableCreator<T> wrapped;

    public ParcelableCreatorAdapter(LegacyParcelableCreator<T> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public T createFromParcel(Parcel in, ClassLoader loader) {
        Objects.requireNonNull((CustomViewPager.SavedState.StateCreator) wrapped);
        return (T) new CustomViewPager.SavedState(in, loader);
    }

    @Override
    public T createFromParcel(Parcel in) {
        Objects.requireNonNull((CustomViewPager.SavedState.StateCreator) wrapped);
        // Without a loader argument, the state is built with a null class loader.
        return (T) new CustomViewPager.SavedState(in, null);
    }

    @Override
    public T[] newArray(int size) {
        Objects.requireNonNull((CustomViewPager.SavedState.StateCreator) wrapped);
        return (T[]) new CustomViewPager.SavedState[size];
    }
}
