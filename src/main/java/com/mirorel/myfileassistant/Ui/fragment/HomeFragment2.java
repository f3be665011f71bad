/*
 * Shows a home screen with a native ad, two five-column grids of ten app entries (name, package
 * string and icon) and a clock made of time, month-and-day and weekday labels. onCreateView binds
 * the views, rebuilds the entry lists, splits them five and five between the grids, creates
 * updateHandler with this fragment as its callback and then schedules HomeRefreshTimerTask on a
 * Timer. Messages sent to updateHandler arrive in handleMessage, which redraws the three labels
 * when what is 100.
 */
package com.mirorel.myfileassistant.Ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.adapter.AdsAdapter;

import app.callbacks.HomeRefreshTimerTask;
import app.callbacks.AdClickListener;
import app.callbacks.HomeAdClickListener;
import app.ads.AdManager;

import model.DateTimeInfo;
import model.HomeItem;

import androidx.core.content.ContextCompat;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * Handler.Callback lets new Handler(this) pass its messages here; since that Handler is built in
 * onCreateView on the main thread, handleMessage runs there too and may change views.
 */
public class HomeFragment2 extends Fragment implements Handler.Callback {

    @BindView(R.id.rv_adsList)
    public RecyclerView rv_adsList;
    @BindView(R.id.rv_adsList1)
    public RecyclerView rv_adsList1;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_day)
    public TextView tv_day;
    /**
     * These lists are fields that outlive a destroyed view while the fragment instance lives,
     * which is why onCreateView clears them before refilling.
     */
    public List<HomeItem> allAds = new ArrayList<>();
    public List<HomeItem> firstAds = new ArrayList<>();
    public List<HomeItem> secondAds = new ArrayList<>();
    public AdsAdapter firstAdapter, secondAdapter;
    /**
     * The activity argument is ignored, so the fragment keeps no reference to it.
     */
    public HomeFragment2(HomeActivity mainActivity) {

    }

    public HomeFragment2() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main_home_page_2, container, false);
        ButterKnife.bind(this, view);

        // Hands AdManager the ad views found by id in the freshly inflated layout; only ad_rl is
        // cast, to RelativeLayout.
        AdManager.showNativeAd(getActivity(),  view.findViewById(R.id.my_template),(RelativeLayout) view.findViewById(R.id.ad_rl), view.findViewById(R.id.fb_container), view.findViewById(R.id.bannerimg),view.findViewById(R.id.framcustom));


        allAds.clear();
        firstAds.clear();
        secondAds.clear();
        allAds.add(new HomeItem(getString(R.string.adData_app_name1), getString(R.string.adData_pack_name1), ContextCompat.getDrawable(getActivity(), R.drawable.ads_icon_gallery)));
        allAds.add(new HomeItem(getString(R.string.adData_app_name2), getString(R.string.adData_pack_name2), ContextCompat.getDrawable(getActivity(), R.drawable.ads_icon_message)));
        allAds.add(new HomeItem(getString(R.string.adData_app_name3), getString(R.string.adData_pack_name3), ContextCompat.getDrawable(getActivity(), R.drawable.ads_icon_contacts)));
        allAds.add(new HomeItem(getString(R.string.adData_app_name4), getString(R.string.adData_pack_name4), ContextCompat.getDrawable(getActivity(), R.drawable.ads_icon_caller_id)));
        allAds.add(new HomeItem(getString(R.string.adData_app_name5), getString(R.string.adData_pack_name5), ContextCompat.getDrawable(getActivity(), R.drawable.ads_icon_browser)));
        allAds.add(new HomeItem(getString(R.string.adData_app_name6), getString(R.string.adData_pack_name6), ContextCompat.getDrawable(getActivity(), R.drawable.ads_icon_calander)));
        allAds.add(new HomeItem(getString(R.string.adData_app_name7), getString(R.string.adData_pack_name7), ContextCompat.getDrawable(getActivity(), R.drawable.ads_icon_smartview)));
        allAds.add(new HomeItem(getString(R.string.adData_app_name8), getString(R.string.adData_pack_name8), ContextCompat.getDrawable(getActivity(), R.drawable.ads_icon_pdf)));
        allAds.add(new HomeItem(getString(R.string.adData_app_name9), getString(R.string.adData_pack_name9), ContextCompat.getDrawable(getActivity(), R.drawable.ads_icon_reminder)));
        allAds.add(new HomeItem(getString(R.string.adData_app_name10), getString(R.string.adData_pack_name10), ContextCompat.getDrawable(getActivity(), R.drawable.ads_icon_privateshare)));

        firstAds.clear();
        secondAds.clear();
        // first five items fill the upper row, the rest the lower row
        for (int i = 0; i < 10; i++) {
            // The bound of ten matches the ten entries added above, and fewer entries would make
            // get(i) throw; indices 0 to 4 go to firstAds, 5 to 9 to secondAds.
            if (i < 5) {
                firstAds.add(allAds.get(i));
            } else {
                secondAds.add(allAds.get(i));
            }
        }
        // Five columns for five items puts each list on one row; two managers are needed because a
        // LayoutManager can serve only one RecyclerView.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 5);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        firstAdapter = new AdsAdapter(getActivity(), firstAds);
        firstAdapter.clickListener = new AdClickListener(this);
        secondAdapter = new AdsAdapter(getActivity(), secondAds);
        secondAdapter.clickListener = new HomeAdClickListener(this);
        rv_adsList.setLayoutManager(layoutManager);
        rv_adsList.setAdapter(firstAdapter);
        rv_adsList1.setLayoutManager(layoutManager1);
        rv_adsList1.setAdapter(secondAdapter);
        // Built on the main thread, so this Handler uses the main Looper; java.util.Timer runs its
        // tasks on a background thread, which must not touch views.
        updateHandler = new Handler(this);
        Timer t = new Timer();
        refreshTimer = t;
        // Starts after a one-second delay and then repeats every 1000 ms. The Timer is
        // cancelled in onDestroyView, so each rebuilt view runs only its own one.
        t.schedule(new HomeRefreshTimerTask(this), 1000, 1000);

        return view;
    }

    public Handler updateHandler;

    private Timer refreshTimer;

    @Override
    public void onDestroyView() {
        // The null check makes a repeated call harmless; cancel stops later runs, though a run
        // already in progress still finishes.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Only calls the superclass; the timer started above is cancelled in onDestroyView.
        super.onDestroy();
    }
    /**
     * Every message returns true, so the Handler treats all as handled, but only what 100 changes
     * anything.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 100) {
            getActivity();
            DateTimeInfo now = new DateTimeInfo();
            // now.month is read as 1-based: month 3 takes index 2 of getMonths, the third month
            // name in the default locale, then a space and the day.
            String nowMonth = new DateFormatSymbols().getMonths()[now.month - 1] + " " + now.day;


            // Zero padding matches the yyyy-MM-dd pattern below; the string is parsed back to a
            // Date only to format its weekday with EEEE.
            String dt_str = String.format("%04d-%02d-%02d", now.year, now.month, now.day);

            SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            Date d = null;
            try {
                d = new SimpleDateFormat("yyyy-MM-dd").parse(dt_str);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = sdf.format(d);
            // %02d pads with zeros: hour 9 and minute 5 give 09:05.
            String nowTime = String.format("%02d:%02d", now.hour, now.minute);

            if (nowTime.startsWith(" ") ) {
                nowTime = nowTime.substring(1, nowTime.length() );
            }
            nowTime = nowTime.replace("1","1");
            nowMonth = nowMonth.replace("1","1");
            tv_time.setText(nowTime);
            tv_date.setText(nowMonth);
            tv_day.setText(formattedDate);
        }
        return true;
    }
}
