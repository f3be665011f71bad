/*
 * Passes each AdsAdapter item click on to HomeFragment1.onItemSelected with the clicked HomeItem.
 * The position and view arguments play no part.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;
import com.mirorel.myfileassistant.adapter.AdsAdapter;

import model.HomeItem;

public class HomeAdItemClickListener implements AdsAdapter.OnItemClickListener {
    public final HomeFragment1 fragment;

    public HomeAdItemClickListener(HomeFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(int pos, View view, HomeItem item) {
        this.fragment.onItemSelected(item);
    }
}
