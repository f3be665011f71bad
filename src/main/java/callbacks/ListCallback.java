package callbacks;

/**
 * Callback handed to a list adapter by its host screen. The adapters that take it keep no
 * reference to it, so it declares no method.
 */
public interface ListCallback {
}
