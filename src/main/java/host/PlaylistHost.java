package host;

/**
 * Handler the playlist screen hands to its adapter for the playlist rows.
 */
public interface PlaylistHost {
}
