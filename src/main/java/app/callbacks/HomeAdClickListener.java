package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.HomeFragment2;
import com.mirorel.myfileassistant.adapter.AdsAdapter;

import java.util.Objects;

import model.HomeItem;

/**
 * A class used as a callback that handles item clicks in the ads adapter.
 * Opens the Play Store link for the selected app.
 *
 * @see AdsAdapter.OnItemClickListener
 */
public class HomeAdClickListener implements AdsAdapter.OnItemClickListener {

    /**
     * The fragment that starts the Play Store intent.
     */
    public final HomeFragment2 fragment;

    public HomeAdClickListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(
            int position,
            View view,
            HomeItem ad) {
        // Any failure while building or starting the intent, such as no activity to handle it, is
        // caught and only printed.
        HomeFragment2 fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            // The package name is appended straight to the configured store link string to form
            // the target URL.
            String url = fragment.getString(R.string.play_store_link) + ad.packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            fragment.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
