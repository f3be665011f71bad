/*
 * Finishes a delete in the text-document list. The removed items are posted through BusManager as
 * a PathListEvent and as a TagListEvent tagged with the tab_title_tag_Text string, the hosting
 * DocumentActivity leaves selection mode, and the bottom bar is hidden. It then refreshes the
 * adapter if present, closes the progress dialog when it is showing, swaps between the list and
 * the empty view, and shows a delete success toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import app.core.BusManager;
import events.PathListEvent;
import events.TagListEvent;

import java.util.ArrayList;
import java.util.Objects;

public class TextDeleteDoneTask implements Runnable {
    public final TextFragment fragment;
    public final ArrayList selectedItems;

    public TextDeleteDoneTask(TextFragment fragment, ArrayList selectedItems) {
        this.fragment = fragment;
        this.selectedItems = selectedItems;
    }

    @Override
    public final void run() {
        TextFragment tf = this.fragment;
        ArrayList selected = this.selectedItems;
        Objects.requireNonNull(tf);

        // The tag comes from a string resource, so receivers comparing tags see that resource's
        // text for the current locale. getActivity must return a DocumentActivity, or the cast
        // that follows throws ClassCastException.
        BusManager.getInstance().post(new PathListEvent(selected));
        BusManager.getInstance().post(
                new TagListEvent(tf.getString(R.string.tab_title_tag_Text), selected));

        ((DocumentActivity) tf.getActivity()).updateSelectionMode(true, false, 0);

        tf.llBottomOption.setVisibility(View.GONE);

        if (tf.adapter != null) {
            tf.adapter.notifyDataSetChanged();
        }

        if (tf.progressDialog != null && tf.progressDialog.isShowing()) {
            tf.progressDialog.dismiss();
        }

        if (tf.items == null || tf.items.size() == 0) {

            tf.recyclerView.setVisibility(View.GONE);
            tf.llEmpty.setVisibility(View.VISIBLE);

        } else {

            tf.recyclerView.setVisibility(View.VISIBLE);
            tf.llEmpty.setVisibility(View.GONE);
        }

        Toast.makeText(tf.getActivity(),
                tf.getResources().getString(R.string.delete_sucess_msg),
                Toast.LENGTH_SHORT)
                .show();
    }
}
