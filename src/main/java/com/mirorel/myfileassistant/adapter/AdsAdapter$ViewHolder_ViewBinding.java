/*
 * Binds one AdsAdapter row into its ViewHolder. The clickable container, the icon and the title
 * are each looked up by id under source, cast to their widget type and assigned to the holder's
 * public fields. No listeners are set here, and unbind does no work.
 */
package com.mirorel.myfileassistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class AdsAdapter$ViewHolder_ViewBinding implements Unbinder {

    public AdsAdapter$ViewHolder_ViewBinding(AdsAdapter.ViewHolder target, View source) {
        target.btn_image = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btn_image, "field 'btn_image'"), R.id.btn_image, "field 'btn_image'", LinearLayout.class);
        target.img_icon = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_icon, "field 'img_icon'"), R.id.img_icon, "field 'img_icon'", ImageView.class);
        target.txt_Title = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_Title, "field 'txt_Title'"), R.id.txt_Title, "field 'txt_Title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
