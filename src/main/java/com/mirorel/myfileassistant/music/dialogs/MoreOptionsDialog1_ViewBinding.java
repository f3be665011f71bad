/*
 * Looks up twelve child views of a MoreOptionsDialog1 root by resource id and stores each in the
 * dialog field of the same name: three images, five rows and four text views. Each lookup goes
 * through ViewBinder, first finding the view for the id and then casting it to the field's widget
 * class, with the quoted field name handed along at both steps. Compared with
 * MoreOptionsDialog_ViewBinding it also binds img_dot, li_rename_playlist and txt_deleteTitle, and
 * leaves out li_details and li_removefromPlaylist.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class MoreOptionsDialog1_ViewBinding implements Unbinder {
    /**
     * All binding happens here, so the dialog's fields are filled as soon as this object is built.
     * The lookups search under the view passed in, so it has to be the root that holds all twelve
     * ids. The order of the assignments does not matter.
     */
    public MoreOptionsDialog1_ViewBinding(MoreOptionsDialog1 moreOptionsDialog, View view) {
        moreOptionsDialog.img_dot = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_dot, "field 'img_dot'"), R.id.img_dot, "field 'img_dot'", ImageView.class);
        moreOptionsDialog.img_fav = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_fav, "field 'img_fav'"), R.id.img_fav, "field 'img_fav'", ImageView.class);
        moreOptionsDialog.img_placeholder = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_placeholder, "field 'img_placeholder'"), R.id.img_placeholder, "field 'img_placeholder'", ImageView.class);
        moreOptionsDialog.li_add_to_playlist = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_add_to_playlist, "field 'li_add_to_playlist'"), R.id.li_add_to_playlist, "field 'li_add_to_playlist'", LinearLayout.class);
        moreOptionsDialog.li_add_to_queue = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_add_to_queue, "field 'li_add_to_queue'"), R.id.li_add_to_queue, "field 'li_add_to_queue'", LinearLayout.class);
        moreOptionsDialog.li_delete_from_device = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_delete_from_device, "field 'li_delete_from_device'"), R.id.li_delete_from_device, "field 'li_delete_from_device'", LinearLayout.class);
        moreOptionsDialog.li_play_next = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_play_next, "field 'li_play_next'"), R.id.li_play_next, "field 'li_play_next'", LinearLayout.class);
        moreOptionsDialog.li_rename_playlist = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_rename_playlist, "field 'li_rename_playlist'"), R.id.li_rename_playlist, "field 'li_rename_playlist'", LinearLayout.class);
        moreOptionsDialog.txtTitle = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'", TextView.class);
        moreOptionsDialog.txt_deleteTitle = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_deleteTitle, "field 'txt_deleteTitle'"), R.id.txt_deleteTitle, "field 'txt_deleteTitle'", TextView.class);
        moreOptionsDialog.txtsubTitle = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txtsubTitle, "field 'txtsubTitle'"), R.id.txtsubTitle, "field 'txtsubTitle'", TextView.class);
        moreOptionsDialog.txtsubTitle1 = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txtsubTitle1, "field 'txtsubTitle1'"), R.id.txtsubTitle1, "field 'txtsubTitle1'", TextView.class);
    }

    /**
     * Does nothing, so all twelve fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
