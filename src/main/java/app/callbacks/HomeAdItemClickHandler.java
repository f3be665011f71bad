/*
 * Forwards item clicks from an AdsAdapter to the HomeFragment1 it was built with. It passes only
 * the clicked HomeItem to onItemSelected and ignores the position and the view.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;
import com.mirorel.myfileassistant.adapter.AdsAdapter;

import model.HomeItem;

public class HomeAdItemClickHandler implements AdsAdapter.OnItemClickListener {
    public final HomeFragment1 fragment;

    public HomeAdItemClickHandler(HomeFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(int pos, View view, HomeItem item) {
        this.fragment.onItemSelected(item);
    }
}
