/*
 * Opens a store page when an ad item is tapped: the play_store_link string plus the item's package
 * name becomes the data URI of a VIEW intent, which is started from the fragment.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.HomeFragment2;
import com.mirorel.myfileassistant.adapter.AdsAdapter;

import java.util.Objects;

import model.HomeItem;

public class AdClickListener implements AdsAdapter.OnItemClickListener {
    public final HomeFragment2 homeFragment;


    public AdClickListener(HomeFragment2 fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public final void onItemClick(int position, View view, HomeItem item) {
        HomeFragment2 fragment = this.homeFragment;
        Objects.requireNonNull(fragment);
        try {
            // Failures, such as a detached fragment or no app able to handle the VIEW intent, are
            // printed and swallowed, so the tap cannot crash.
            String playStoreUrl = fragment.getString(R.string.play_store_link) + item.packageName;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(playStoreUrl));
            fragment.startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
