/*
 * Wires the settings rows to SettingActivity. ButterKnife.bind finds and constructs this class,
 * which looks up each row in the decor view and sets a debouncing click listener that forwards the
 * tapped view to onViewClicked. The activity's switch then tells the rows apart by id. Each row is
 * kept in a field until unbind clears it.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirorel.myfileassistant.R;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity_ViewBinding(final SettingActivity activity, View view) {
        View view1;

        // findRequiredView throws if the id is missing from the layout; the string given only
        // names the target in that error.
        view1 = Utils.findRequiredView(view, R.id.back_setting, "method 'onViewClicked'");
        backSettingView = view1;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start two
        // screens or show two dialogs.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.lout_privacy_policy, "method 'onViewClicked'");
        privacyPolicyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        // This row is bound like the others, but onViewClicked has no case for its id.
        view1 = Utils.findRequiredView(view, R.id.laout_profile, "method 'onViewClicked'");
        profileView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.lout_history_clean, "method 'onViewClicked'");
        historyCleanView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.lout_rate_us, "method 'onViewClicked'");
        rateUsView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.lout_share_us, "method 'onViewClicked'");
        shareUsView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.lout_about_us, "method 'onViewClicked'");
        aboutUsView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

    }

    /**
     * unbind only drops these references; the click listeners stay attached to the views.
     */
    public void unbind() {
        backSettingView = null;
        privacyPolicyView = null;
        profileView = null;
        historyCleanView = null;
        rateUsView = null;
        shareUsView = null;
        aboutUsView = null;
    }

    public View backSettingView;
    public View privacyPolicyView;
    public View profileView;
    public View historyCleanView;
    public View rateUsView;
    public View shareUsView;
    public View aboutUsView;
}
