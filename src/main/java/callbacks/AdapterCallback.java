package callbacks;

/**
 * Handler the artist screen hands to its adapter for the artist rows' options.
 */
public interface AdapterCallback {
}
