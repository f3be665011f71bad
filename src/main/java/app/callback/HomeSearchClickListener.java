/*
 * Opens search on the home screen: a click switches the activity into search mode and puts a
 * brand-new SearchFragment into the search container.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public class HomeSearchClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeSearchClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.setSearchMode(true);
        HomeActivity homeActivity = this.activity;
        // Clearing the container's child views and creating a new fragment on every click means
        // earlier search state is not carried over; commit schedules the replacement rather than
        // running it at once.
        homeActivity.search_fragment.removeAllViews();
        homeActivity.searchFragment = new SearchFragment();
        androidx.fragment.app.FragmentManager fragmentManager = homeActivity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.search_fragment, homeActivity.searchFragment);
        transaction.commit();
    }
}
