/*
 * Fills the ten BindView fields of HomeActivity from a view tree, finding each by id with
 * ViewBinder.findRequiredView and casting it to the field's widget class. It attaches no
 * listeners; HomeActivity sets up its own clicks in onCreate.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind finds this class by the target class name plus "_ViewBinding" and calls this
   * constructor with the decor view that HomeActivity passes in.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    target.dot_1 = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.dot_1, "field 'dot_1'"), R.id.dot_1, "field 'dot_1'", ImageView.class);
    target.dot_2 = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.dot_2, "field 'dot_2'"), R.id.dot_2, "field 'dot_2'", ImageView.class);
    target.ic_back = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ic_back, "field 'ic_back'"), R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.img_search = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_search, "field 'img_search'"), R.id.img_search, "field 'img_search'", ImageView.class);
    target.layout_home = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layout_home, "field 'layout_home'"), R.id.layout_home, "field 'layout_home'", FrameLayout.class);
    target.rv_ItemsList = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rv_itemsList, "field 'rv_ItemsList'"), R.id.rv_itemsList, "field 'rv_ItemsList'", RecyclerView.class);
    target.search_fragment = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.search_fragment, "field 'search_fragment'"), R.id.search_fragment, "field 'search_fragment'", FrameLayout.class);
    target.serachView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.serachView, "field 'serachView'"), R.id.serachView, "field 'serachView'", SearchView.class);
    target.txt_title = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    target.viewPager_vertical = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.viewPager_vertical, "field 'viewPager_vertical'"), R.id.viewPager_vertical, "field 'viewPager_vertical'", ViewPager.class);
  }

  /**
   * Empty, so the activity's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
