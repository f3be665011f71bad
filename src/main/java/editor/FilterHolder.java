package editor;

/**
 * What the filter list reports a chosen filter to: the adapter's listener, which holds the filter
 * screen that runs the filter.
 */
public interface FilterHolder {
}
