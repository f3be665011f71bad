package com.mirorel.myfileassistant.Ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import app.callback.DocumentSortMenuListener;
import app.callback.DocumentTabListener;
import app.core.BusManager;
import app.core.SortMenuController;
import events.FavoriteEvent;
import events.FileTypeChangeEvent;
import events.SelectAllEvent;
import listeners.DocumentHost;
import pager.DocumentPagerAdapter;

/**
 * Documents screen: one tab each for all documents, PDF, Word, Excel, PowerPoint, text and XML
 * files. It owns the toolbar that turns into a selection bar while a tab has files selected, and
 * passes the selection bar's favourite, select-all and close actions to the current tab as bus
 * events tagged with that tab's name.
 */
public class DocumentActivity extends AppCompatActivity implements DocumentHost {
    public ImageView ivCheckAll;
    public AppCompatImageView ivClose;
    public ImageView ivFavFill;
    public ImageView ivFavUnfill;
    public AppCompatImageView ivMore;
    public ImageView ivUncheck;
    public RelativeLayout llCheckAll;
    public RelativeLayout llFavourite;
    public RelativeLayout loutSelected;
    public RelativeLayout loutToolbar;
    public TabLayout tabLayout;
    public TextView txtHeaderTitle;
    public AppCompatTextView txtSelect;
    public ViewPager viewpager;

    public SortMenuController sortMenuController;
    public DocumentPagerAdapter pagerAdapter;
    /**
     * Position of the selected tab. The tab listener sets it after updateSelectionView, so that
     * method still sees the tab being left.
     */
    public int currentTab = 0;
    /**
     * True exactly while the selection bar shows; only updateSelectionMode sets it.
     */
    public boolean selecting = false;
    /**
     * The tag each tab answers to in the bus events, by tab position.
     */
    public String[] tags;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_document);
        // Must follow setContentView; every view field stays null until this bind.
        ButterKnife.bind(this, getWindow().getDecorView());
        txtHeaderTitle.setText(getString(R.string.document));
        // Same order as pages and titles: tags[currentTab] must be the tag of the fragment at that
        // tab position.
        tags = new String[]{"ALLDoc", "Pdf", "Word", "Excel", getString(R.string.tab_type_selected_Ppt),
                getString(R.string.tab_title_tag_Text), "Xml"};
        Fragment[] pages = new Fragment[]{new AllDocumentFragment(this), new PdfFragment(this), new WordFragment(this),
                new ExcelFragment(this), new PptFragment(this), new TextFragment(this), new XmlFragment(this)};
        String[] titles = new String[]{"All", "PDF", "Word", "Excel", "PPT", "Text", "XML"};
        pagerAdapter = new DocumentPagerAdapter(getSupportFragmentManager(), pages, titles);
        // Keeps all seven tab fragments alive at once, so every tab stays registered on the bus
        // and keeps its own selection while another tab is shown.
        viewpager.setOffscreenPageLimit(pages.length);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(new DocumentTabListener(this));
        sortMenuController = new SortMenuController(this);
        // Starts on the plain toolbar with a count of 0, which also clears the select-all mark.
        updateSelectionMode(true, false, 0);
    }

    @Override
    public void onDestroy() {
        // The tabs subscribe to the shared bus under their own names; they go with this screen.
        if (pagerAdapter != null) {
            for (Fragment page : pagerAdapter.pages) {
                BusManager.getInstance().unregister(page);
            }
        }
        super.onDestroy();
    }

    /**
     * One handler for the toolbar and selection bar views bound by ButterKnife.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_close) {
            // The tab clears its own items on this event; the bar goes back to the plain toolbar.
            BusManager.getInstance().post(new FileTypeChangeEvent(tags[currentTab]));
            // Same step as updateSelectionView: the current tab drops its selection before the
            // toolbar comes back.
            updateSelectionMode(true, false, 0);
        } else if (id == R.id.iv_more) {
            PopupMenu popupMenu = new PopupMenu(this, ivMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_menu, popupMenu.getMenu());
            // This screen shares storage_menu with other screens and hides the hidden-files and
            // create-folder items.
            popupMenu.getMenu().findItem(R.id.menu_hidden).setVisible(false);
            popupMenu.getMenu().findItem(R.id.menu_create_folder).setVisible(false);
            popupMenu.setOnMenuItemClickListener(new DocumentSortMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.ll_check_all) {
            // The checked mark tells whether the next tap selects every file or none.
            boolean selectAll = ivCheckAll.getVisibility() != View.VISIBLE;
            ivCheckAll.setVisibility(selectAll ? View.VISIBLE : View.GONE);
            BusManager.getInstance().post(new SelectAllEvent(tags[currentTab], selectAll));
        } else if (id == R.id.ll_favourite) {
            // A filled heart means the selection is already favourite, so the tap removes it.
            boolean add = ivFavFill.getVisibility() != View.VISIBLE;
            BusManager.getInstance().post(new FavoriteEvent(tags[currentTab], add));
        }
    }

    /**
     * Shows the plain toolbar or the selection bar, and the selected count in the selection bar.
     * Leaving the selection bar also drops the select-all mark.
     */
    public void updateSelectionMode(boolean showToolbar, boolean showSelected, int count) {
        loutToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        loutSelected.setVisibility(showSelected ? View.VISIBLE : View.GONE);
        // The count goes in front of the tag_space_selected text, and is written even while the
        // bar is hidden.
        txtSelect.setText(count + getString(R.string.tag_space_selected));
        selecting = showSelected;
        if (!showSelected) {
            // The select-all handler reads this mark, so a leftover check would make the first tap
            // of a new selection select none.
            ivCheckAll.setVisibility(View.GONE);
        }
    }

    /**
     * As the three-argument form, and also sets the favourite toggle (shown or not, filled when
     * favourite) and the select-all mark (checked when every file of the tab is selected).
     */
    public void updateSelectionMode(boolean showToolbar, boolean showSelected, int count, boolean favourite,
                                    boolean showFavourite, boolean allChecked) {
        updateSelectionMode(showToolbar, showSelected, count);
        llFavourite.setVisibility(showFavourite ? View.VISIBLE : View.GONE);
        ivFavFill.setVisibility(favourite ? View.VISIBLE : View.GONE);
        ivFavUnfill.setVisibility(favourite ? View.GONE : View.VISIBLE);
        // Runs after the three-argument call, which may just have hidden the mark, so allChecked
        // has the last word.
        ivCheckAll.setVisibility(allChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when another tab is chosen while the selection bar shows: the tab being left drops
     * its selection and the plain toolbar comes back.
     */
    public void updateSelectionView() {
        // currentTab still holds the tab being left at this point.
        BusManager.getInstance().post(new FileTypeChangeEvent(tags[currentTab]));
        updateSelectionMode(true, false, 0);
    }
}
