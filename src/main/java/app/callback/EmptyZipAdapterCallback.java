/*
 * Shared ZipStorageAdapter.Callback that overrides nothing and holds no state.
 */
package app.callback;

import com.mirorel.myfileassistant.adapter.ZipStorageAdapter;

public final class EmptyZipAdapterCallback implements ZipStorageAdapter.Callback {
    public static final EmptyZipAdapterCallback INSTANCE = new EmptyZipAdapterCallback();
}
