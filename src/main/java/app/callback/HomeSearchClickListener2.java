/*
 * Click handler that forwards a tap to the search fragment held by HomeActivity, doing nothing
 * while that fragment has not been set.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public class HomeSearchClickListener2 implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeSearchClickListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SearchFragment fragment = this.activity.searchFragment;
        if (fragment != null) {
            fragment.performSearch();
        }
    }
}
