package app.view;

/**
 * Display options AudioAdapter takes in its constructor; the adapter draws one row layout and
 * ignores them, so the audio screen passes none.
 */
public class ViewOptions {
}
