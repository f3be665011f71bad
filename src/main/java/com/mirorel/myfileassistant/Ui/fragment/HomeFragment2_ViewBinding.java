/*
 * Fills HomeFragment2's five bound fields: each view is found by id in the source view through
 * ViewBinder and cast to RecyclerView or TextView, with a description string naming the field it
 * fills. The constructor does all the work and the binding keeps no state of its own.
 */
package com.mirorel.myfileassistant.Ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class HomeFragment2_ViewBinding implements Unbinder {
  public HomeFragment2_ViewBinding(HomeFragment2 target, View source) {

    target.rv_adsList = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rv_adsList, "field 'rv_adsList'"), R.id.rv_adsList, "field 'rv_adsList'", RecyclerView.class);
    target.rv_adsList1 = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rv_adsList1, "field 'rv_adsList1'"), R.id.rv_adsList1, "field 'rv_adsList1'", RecyclerView.class);
    target.tv_date = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_day = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_time = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  /**
   * Empty, so unbinding leaves the fragment's fields pointing at their views.
   */
  @Override
  public void unbind() {
  }
}
