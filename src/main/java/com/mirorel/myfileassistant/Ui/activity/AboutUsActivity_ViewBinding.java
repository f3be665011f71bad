/*
 * Binds AboutUsActivity's toolbar and version label from a source view, and routes debounced
 * clicks on the back icon to onViewClicked. Each lookup goes through ViewBinder with the id and a
 * field or method description. unbind does nothing, so the bound references and listener stay in
 * place.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.DebouncedClickListener;
import app.click.ViewBinder;

public class AboutUsActivity_ViewBinding implements Unbinder {
  /**
   * The back-icon view that carries the click listener.
   */
  public View view;

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    target.toolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtVersion = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_version, "field 'txtVersion'"), R.id.txt_version, "field 'txtVersion'", AppCompatTextView.class);
    view = ViewBinder.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    // The click goes through DebouncedClickListener, and target.onViewClicked runs from
    // onValidClick.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
