package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import app.model.FileItem2;

import java.util.ArrayList;

/**
 * When the search box is empty, notifies the adapter with the current searchList size and hides
 * the progress bar.
 */
public class SearchEmptyUpdater implements Runnable {
    public final SearchActivity activity;

    public SearchEmptyUpdater(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SearchActivity sa = activity;
        if (sa.edtSearch.getText().toString().length() == 0) {
            RecyclerView.Adapter e = sa.adapter;
            if (e != null) {
                // The list grows on the search thread, maybe by several rows since the last
                // update, so the adapter is told the whole list changed.
                e.notifyDataSetChanged();

                sa.progressBar.setVisibility(View.GONE);
                ArrayList<FileItem2> fileList = sa.searchList;
                if (fileList != null) {
                    fileList.size();
                }
            }
        }
    }
}
