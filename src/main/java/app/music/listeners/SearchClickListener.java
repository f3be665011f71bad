/*
 * Switches the home screen into search mode on click. It shows the search view and the search
 * frame and hides the tabs, the search icon and the view pager. A new MusicSearchFragment is
 * stored on the activity and placed in the search frame.
 */
package app.music.listeners;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSearchFragment;

public class SearchClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public SearchClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.serachView.setVisibility(View.VISIBLE);
        activity.sliding_tabs.setVisibility(View.GONE);
        activity.img_search.setVisibility(View.GONE);
        // A new fragment is created on every click and stored on the activity, so the activity
        // always refers to the one committed just below.
        activity.searchFragment = new MusicSearchFragment();
        activity.viewpager.setVisibility(View.GONE);
        activity.frame_search.setVisibility(View.VISIBLE);
        FragmentManager manager = activity.getSupportFragmentManager();
        // The transaction puts the fragment in the search frame and commits it; a repeated click
        // replaces the fragment shown there.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_search, activity.searchFragment);
        // commit() is asynchronous, so the fragment is attached on a later pass of the main thread
        // rather than before onClick returns.
        transaction.commit();
    }

}
