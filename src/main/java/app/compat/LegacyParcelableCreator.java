package app.compat;

/**
 * Marker for the creator callbacks wrapped by {@link ParcelableCreatorAdapter}.
 */
@SuppressWarnings("deprecation")
@Deprecated
public interface LegacyParcelableCreator<T> {
}
