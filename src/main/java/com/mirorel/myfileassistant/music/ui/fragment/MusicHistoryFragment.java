/*
 * A screen that lists songs in a selectable RecyclerView, with a native banner ad above it.
 * onCreateView binds the views and wires the adapter and click listeners, then shows only the
 * progress bar, starts HistoryLoadTask on a new thread and subscribes to SongRemovedEvent. The
 * adapter reports selection changes back through updateSelectionUi, which switches the header
 * between the title bar and the selection bar. The back key either leaves the screen or acts on
 * the selection, depending on which bar is showing. The BusManager subscription is released in
 * onDestroyView.
 */
package com.mirorel.myfileassistant.music.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.adapter.MusicHistoryAdapter;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;


import app.callback.IgnoringErrorConsumer;


import androidx.core.content.ContextCompat;

import events.SongRemovedEvent;

import app.music.model.Song;

import app.music.events.BackPressClickListener;
import app.music.events.DeleteClickListener;
import app.music.events.HistoryLoadTask;
import app.music.events.HistoryRefreshClickListener;
import app.music.events.HistoryRemoveListener;
import app.music.events.HistoryToggleClickListener;

import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;

import app.ads.AdManager;

import java.util.ArrayList;

public class MusicHistoryFragment extends Fragment implements MusicHistoryAdapter.SelectionListener, MusicHistoryAdapter.OptionsListener {

    /**
     * Selection counts above this value put the header into selection mode; a count equal to it
     * leaves that mode.
     */
    public static final int NO_SELECTION = 0;
    /**
     * Created in onCreateView. Its allSelected and selectionMode flags are written by
     * updateSelectionUi and by the back-key handler.
     */
    public MusicHistoryAdapter adapter;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_header_title)
    public TextView txt_header_title;
    @BindView(R.id.rv_modules_list)
    public RecyclerView rv_modules_list;
    @BindView(R.id.imgSelectDeselect)
    public ImageView imgSelectDeselect;
    @BindView(R.id.imgDelete)
    public ImageView imgDelete;
    @BindView(R.id.card_search)
    public CardView card_search;
    @BindView(R.id.li_history_toolBar)
    public FrameLayout li_history_toolBar;
    @BindView(R.id.li_select_layout)
    public LinearLayout li_select_layout;
    @BindView(R.id.txtCount)
    public TextView txtCount;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;

    @BindView(R.id.li_noData)
    public LinearLayout li_noData;



    /**
     * Called with the number of selected rows and the list size, and rebuilds the header from
     * those two counts. For example, (3, 3) marks the adapter allSelected and shows the select
     * icon, and (2, 5) clears allSelected and shows the unselect icon. (0, n) clears both adapter
     * flags and brings back the title and back arrow. This method only clears selectionMode; it
     * never sets it.
     */
    public void updateSelectionUi(int selected, int size) {
        if (selected > NO_SELECTION) {
            li_select_layout .setVisibility(View.VISIBLE);
            txt_header_title.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
            // Only an exact match counts as all selected, so every row must be selected.
            if (selected == size) {

                adapter.allSelected = true;
                // The text is the count followed by a string resource, so 3 selected gives "3"
                // joined to tag_space_selected.
                txtCount.setText( selected + getString(R.string.tag_space_selected));
                imgSelectDeselect.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.__image_select));
            } else {
                adapter.allSelected = false;

                txtCount.setText( selected + getString(R.string.tag_space_selected));
                imgSelectDeselect.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.__image_unselect));

            }
        } else {
            // Both flags are reset here, so the adapter leaves selection mode together with the
            // header.
            adapter.allSelected = false;
            adapter.selectionMode = false;

            li_select_layout .setVisibility(View.GONE);
            txt_header_title.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);

        }

    }
    public ArrayList<Song> historyList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The layout is shared with the search screen. ButterKnife.bind must run before any
        // @BindView field is used below.
        View v = inflater.inflate(R.layout.activity_music_search, viewGroup, false);
        ButterKnife.bind(this, v);

        TemplateView templateView = v.findViewById(R.id.my_template2);
        NativeAdLayout framnavAdLayout = v.findViewById(R.id.fram_fbnative2);
        AdManager.showNativeBannerAd(getActivity(), templateView, framnavAdLayout);



        // The adapter gets this fragment as both its selection and options listener before it is
        // attached to the list.
        adapter = new MusicHistoryAdapter(getActivity());
        adapter.selectionListener = this;
        adapter.optionsListener = this;
        rv_modules_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_modules_list.setAdapter(adapter);
        iv_back.setOnClickListener(new BackPressClickListener(this));
        imgSelectDeselect.setOnClickListener(new HistoryRefreshClickListener(this));
        iv_close.setOnClickListener(new HistoryToggleClickListener(this));
        imgDelete.setOnClickListener(new DeleteClickListener(this));

        // The shared layout holds both headers, so the search card is hidden and the history
        // toolbar is shown.
        card_search.setVisibility(View.GONE);
        li_history_toolBar.setVisibility(View.VISIBLE);

        // The screen starts in its loading state, with only the progress bar visible.
        progress_bar.setVisibility(View.VISIBLE);
        li_noData.setVisibility(View.GONE);
        rv_modules_list.setVisibility(View.GONE);


        // The load runs on a plain background thread that holds a reference to this fragment.
        new Thread(new HistoryLoadTask(this)).start();
        // SongRemovedEvent is delivered on the main thread, and errors go to
        // IgnoringErrorConsumer. The subscription is keyed to this fragment so that
        // unregister(this) can release it.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(SongRemovedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryRemoveListener(this), IgnoringErrorConsumer.INSTANCE));

        // The root view must be focusable and focused to receive the back key through its key
        // listener.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Non-up actions are consumed without acting, so one press runs the logic
                        // only once, on release.
                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            return true;
                        }
                        // The back arrow's visibility serves as the mode flag: visible means no
                        // selection, so the activity handles back. Otherwise allSelected is forced
                        // true before toggleSelectAll, so the toggle always starts from the
                        // all-selected state.
                        if (iv_back.getVisibility() == View.VISIBLE) {
                            getActivity().onBackPressed();
                        } else {
                            adapter.allSelected = true;

                            adapter.toggleSelectAll();
                        }
                        return true;
                    default:
                        break;
                }

                return false;
            }
        });
         return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the subscription made in onCreateView, so events stop reaching a fragment
        // without a view.
        BusManager.getInstance().unregister(this);
    }
}
