/*
 * After an ad closes, starts DisplayImageActivity from the search fragment with a pos extra of 0,
 * so the viewer opens at its first position.
 */
package app.callbacks;

import android.content.Intent;

import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import app.ads.AdManager;

public class ImageOpenCallback implements AdManager.AdCallback {
    public final SearchFragment searchFragment;

    public ImageOpenCallback(SearchFragment fragment, String mediaPath) {
        this.searchFragment = fragment;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(searchFragment.getActivity(), DisplayImageActivity.class);
        intent.putExtra("pos", 0);
        searchFragment.startActivity(intent);
    }
}
