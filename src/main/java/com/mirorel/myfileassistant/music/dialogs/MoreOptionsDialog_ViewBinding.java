/*
 * Looks up eleven child views of a MoreOptionsDialog root by resource id and assigns each to the
 * dialog field of the same name: two images, six rows and three text views. Every lookup finds the
 * view through ViewBinder and then casts it to the field's widget class, passing the quoted field
 * name along with the id. It shares most ids with MoreOptionsDialog1_ViewBinding, but it binds
 * li_details and li_removefromPlaylist and has no img_dot, li_rename_playlist or txt_deleteTitle.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class MoreOptionsDialog_ViewBinding implements Unbinder {
    /**
     * The lookups search under the view passed in, so it must be the root that holds all eleven
     * ids. The order of the assignments does not matter.
     */
    public MoreOptionsDialog_ViewBinding(MoreOptionsDialog moreOptionsDialog, View view) {
        moreOptionsDialog.img_fav = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_fav, "field 'img_fav'"), R.id.img_fav, "field 'img_fav'", ImageView.class);
        moreOptionsDialog.img_placeholder = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_placeholder, "field 'img_placeholder'"), R.id.img_placeholder, "field 'img_placeholder'", ImageView.class);
        moreOptionsDialog.li_add_to_playlist = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_add_to_playlist, "field 'li_add_to_playlist'"), R.id.li_add_to_playlist, "field 'li_add_to_playlist'", LinearLayout.class);
        moreOptionsDialog.li_add_to_queue = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_add_to_queue, "field 'li_add_to_queue'"), R.id.li_add_to_queue, "field 'li_add_to_queue'", LinearLayout.class);
        moreOptionsDialog.li_delete_from_device = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_delete_from_device, "field 'li_delete_from_device'"), R.id.li_delete_from_device, "field 'li_delete_from_device'", LinearLayout.class);
        moreOptionsDialog.li_details = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_details, "field 'li_details'"), R.id.li_details, "field 'li_details'", LinearLayout.class);
        moreOptionsDialog.li_play_next = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_play_next, "field 'li_play_next'"), R.id.li_play_next, "field 'li_play_next'", LinearLayout.class);
        moreOptionsDialog.li_removefromPlaylist = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_removefromPlaylist, "field 'li_removefromPlaylist'"), R.id.li_removefromPlaylist, "field 'li_removefromPlaylist'", LinearLayout.class);
        moreOptionsDialog.txtTitle = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'", TextView.class);
        moreOptionsDialog.txtsubTitle = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txtsubTitle, "field 'txtsubTitle'"), R.id.txtsubTitle, "field 'txtsubTitle'", TextView.class);
        moreOptionsDialog.txtsubTitle1 = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txtsubTitle1, "field 'txtsubTitle1'"), R.id.txtsubTitle1, "field 'txtsubTitle1'", TextView.class);
    }

    /**
     * Empty, so unbinding leaves every bound field pointing at its view.
     */
    @Override
    public void unbind() {
    }
}
