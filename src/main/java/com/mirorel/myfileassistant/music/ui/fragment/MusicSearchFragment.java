/*
 * Searches the songs in PlaybackState.playQueue whose files still exist. A worker thread collects
 * these into `songs`, then posts SearchRefreshRunnable to the UI thread. Each edit in the search
 * box and each SearchEvent from the greenrobot EventBus run a new MusicSearchAdapter.SearchFilter
 * over the adapter. SongRemovedEvent arrives through BusManager. The back key hides the keyboard
 * and then goes back after a short delay. Both bus registrations are made in onCreateView and
 * released in onDestroy.
 */
package com.mirorel.myfileassistant.music.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.mirorel.myfileassistant.music.ui.adapter.MusicSearchAdapter;


import events.SearchEvent;


import java.util.ArrayList;

import events.SongRemovedEvent;

import app.music.model.Song;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.music.events.BackClickListener;
import app.music.events.SearchErrorConsumer;
import app.music.events.SearchRefreshRunnable;
import app.music.events.SongRemovedConsumer;

import app.music.PlaybackState;

import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;

public class MusicSearchFragment extends Fragment implements MusicSearchAdapter.SearchResultListener, MusicSearchAdapter.OptionsListener {

    public static final int NO_SELECTION = 0;
    /**
     * Assigned in onCreateView after the EventBus registration. onMessageEvent checks it for null.
     */
    public MusicSearchAdapter adapter;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_modules_list)
    public RecyclerView rv_modules_list;



    @BindView(R.id.card_search)
    public CardView card_search;

    @BindView(R.id.etSearch)
    public EditText etSearch;

    @BindView(R.id.li_history_toolBar)
    public FrameLayout li_history_toolBar;


    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;

    @BindView(R.id.li_noData)
    public LinearLayout li_noData;



    /**
     * Filled by the worker thread started in onCreateView. It starts empty on each new fragment.
     */
    public ArrayList<Song> songs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_music_search, viewGroup, false);
        ButterKnife.bind(this, v);

        // Registers with the greenrobot event bus so onMessageEvent receives SearchEvent. Y()
        // unregisters it.
        EventBus.getDefault().register(this);

        adapter = new MusicSearchAdapter(getActivity());
        adapter.resultListener = this;
        adapter.optionsListener = this;
        rv_modules_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_modules_list.setAdapter(adapter);
        iv_back.setOnClickListener(new BackClickListener(this));

        // The layout is shared with the history screen, so the toolbar and history header are
        // hidden and only the search card shows.
        toolbar.setVisibility(View.GONE);
        card_search.setVisibility(View.VISIBLE);
        li_history_toolBar.setVisibility(View.GONE);

        // The screen starts with only the progress bar visible.
        progress_bar.setVisibility(View.VISIBLE);
        li_noData.setVisibility(View.GONE);
        rv_modules_list.setVisibility(View.GONE);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Copies the queue entries whose file still exists. A queue of 5 songs with one
                // deleted file gives 4 entries in `songs`.
                for (Song song : PlaybackState.playQueue) {
                    if (song.file.exists()) {
                        songs.add(song);
                    }
                }

                // The fragment may be detached by the time the scan ends. In that case getActivity
                // returns null and the refresh is skipped.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new SearchRefreshRunnable(MusicSearchFragment.this));
                }
            }
        }).start();


        // SongRemovedEvent is delivered on the main thread, with errors sent to
        // SearchErrorConsumer.INSTANCE. onDestroy releases it with unregister(this).
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(SongRemovedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SongRemovedConsumer(this), SearchErrorConsumer.INSTANCE));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable edt) {
                // Each edit builds a new filter and filters on the full current text, not just the
                // change.
                new MusicSearchAdapter.SearchFilter(adapter).filter(edt);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        etSearch.requestFocus();
        etSearch.setFocusableInTouchMode(true);
        etSearch.setFocusable(true);
        etSearch.setSelected(true);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // For editor action 3, hides the soft keyboard if the input method is accepting
                // text and consumes the action. Other actions return false so that default
                // handling runs.
                if (actionId == 3) {
                    if (((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).isAcceptingText()) {
                        View view = getActivity().getCurrentFocus();
                        if (view != null) {
                            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // The root view takes focus so it receives the back key. This comes after
        // etSearch.requestFocus above, so focus ends on the root view.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Both the press and the release are consumed, but only the release hides
                        // the keyboard and goes back, so one press acts once.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            hideKeyboardAndGoBack();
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

    /**
     * The EventBus registration is made in onCreateView but released here rather than in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }


    /**
     * With MAIN thread mode, the filter runs on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        // The adapter is created only after the EventBus registration, so an event delivered in
        // between would find it null.
        if (adapter != null) {
            new MusicSearchAdapter.SearchFilter(adapter).filter(event.query);
        }
    }

    /**
     * Hides the keyboard first, then posts the back press 300 ms later.
     */
    public void hideKeyboardAndGoBack() {
        if (((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).isAcceptingText()) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        // The no-argument Handler uses the looper of the calling thread, which is the main thread
        // when called from the key listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached during the 300 ms delay, so the activity is fetched
                // again and checked for null.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }, 300);
    }
}
