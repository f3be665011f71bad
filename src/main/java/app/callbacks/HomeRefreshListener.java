/*
 * Callback that tells the home fragment to refresh its existing file list on every path-list
 * event; the result must be a PathListEvent, or the cast throws.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;

import events.PathListEvent;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Objects;

public class HomeRefreshListener implements ResultCallback {
    public final HomeFragment1 fragment;

    public HomeRefreshListener(HomeFragment1 homeFragment1) {
        this.fragment = homeFragment1;
    }

    @Override
    public final void onResult(Object obj) {
        HomeFragment1 homeFragment1 = this.fragment;
        PathListEvent pathListEvent = (PathListEvent) obj;
        // A listener built with a null fragment throws NullPointerException here, before any
        // refresh.
        Objects.requireNonNull(homeFragment1);
        // The path list does not change what happens; the refresh always runs.
        if (pathListEvent.paths != null && pathListEvent.paths.size() != 0) {
            new ArrayList<>();
        }
        homeFragment1.refreshExistingFileList();
    }
}
