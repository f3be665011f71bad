package listener;

/**
 * What a screen may hand FavouriteAdapter to hear of selection changes; the adapter keeps none and
 * its screen passes null, so the type declares nothing.
 */
public interface SelectionListener {
}
