/*
 * Runs the app's home screen: a vertical ViewPager, a one-row grid of five shortcuts, a search bar
 * that swaps the home layout for a search fragment, and a bottom banner ad. setSearchMode is the
 * one switch between the home and search layouts. onBackPressed reads layout_home's visibility to
 * tell which layout is showing. Each onResume reads flags from the "USER PREFS" preferences and
 * may open the rate dialog, the update dialog, or both. The banner view built in onCreate is
 * paused, resumed and destroyed along with the activity.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;
import com.mirorel.myfileassistant.adapter.AdsAdapter;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import model.HomeItem;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import pager.HomePagerAdapter;
import app.ads.AdManager;
import app.callback.HomeExitClickListener;
import app.callback.HomeMenuListener;
import app.callback.HomePageChangeListener;
import app.callback.HomeSearchClickListener;
import app.callback.HomeSearchClickListener2;
import app.callback.HomeThanksClickListener;
import app.callback.HomeThanksClickListener2;
import app.callback.MarketLinkClickListener;
import app.callback.RateAppClickListener;
import callback.SearchCloseClickListener;
import app.callback.SearchQueryListener;
import app.enums.OptionTypeMapper;

/**
 * Fields marked BindView stay null until ButterKnife.bind runs in onCreate, so no code may touch
 * them before that call.
 */
public class HomeActivity extends AppCompatActivity {
    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.img_search)
    public ImageView img_search;
    @BindView(R.id.ic_back)
    public ImageView ic_back;
    @BindView(R.id.serachView)
    public SearchView serachView;
    @BindView(R.id.search_fragment)
    public FrameLayout search_fragment;
    @BindView(R.id.layout_home)
    public FrameLayout layout_home;
    @BindView(R.id.dot_1)
    public ImageView dot_1;
    @BindView(R.id.dot_2)
    public ImageView dot_2;
    public SearchFragment searchFragment;
    @BindView(R.id.rv_itemsList)
    public RecyclerView rv_ItemsList;

    /**
     * Both are assigned in onCreate; the lifecycle methods below check adView for null before
     * calling it.
     */
    public FrameLayout banner_container;
    public AdView adView;


    @BindView(R.id.viewPager_vertical)
    public ViewPager viewPager_vertical;
    /**
     * Cleared when a result arrives for request code 1 or 3; nothing in this class sets it to
     * true.
     */
    public boolean waitingForResult = false;
    /**
     * removeflag and updateflag are reloaded from preferences on every onResume, reading 0 when
     * the key is absent; only the value 1 opens a dialog.
     */
    public int removeflag = 0;
    public int updateflag = 0;
    /**
     * Starts at 12 and is replaced by the installed versionCode in onResume; if the package lookup
     * throws, the previous value stays and feeds the update check.
     */
    public int currentVersionCode = 12;

    @Override
    public void onBackPressed() {
        // layout_home is visible only outside search mode, so Back on the home page offers to
        // exit, while Back during a search just leaves search.
        if (layout_home.getVisibility() == View.VISIBLE) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(HomeActivity.this, R.style.exitdialog_style);
            // The content view must be set before the findViewById calls below; on a dialog with
            // no content those calls would find nothing.
            bottomSheetDialog.setContentView(R.layout.exitdialog);


            TextView tv_exit = bottomSheetDialog.findViewById(R.id.tv_exit);
            TemplateView myTemplate = bottomSheetDialog.findViewById(R.id.my_template);
            RelativeLayout ad_rl = bottomSheetDialog.findViewById(R.id.ad_rl);
            NativeAdLayout fb_container = bottomSheetDialog.findViewById(R.id.fb_container);
            ImageView bannerimg = bottomSheetDialog.findViewById(R.id.bannerimg);
            FrameLayout framcustom = bottomSheetDialog.findViewById(R.id.framcustom);

            // All six containers are handed to AdManager, which decides what fills them.
            AdManager.showNativeAd(HomeActivity.this, myTemplate, ad_rl, fb_container, bannerimg, framcustom);

            tv_exit.setOnClickListener(new HomeExitClickListener(this, bottomSheetDialog));


            bottomSheetDialog.show();

        } else {

            setSearchMode(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26 (Android 8.0); on that one release the
        // orientation is left as the manifest and device set it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_main_home);


        AdManager.loadFbInterstitial(HomeActivity.this);
        AdManager.loadFbNativeBanner(this);

        // Binding against the decor view fills every BindView field; it must come after
        // setContentView and before the pager, search and list setup below.
        ButterKnife.bind(this, getWindow().getDecorView());


        FragmentManager fm = getSupportFragmentManager();

        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(fm, HomeActivity.this);
        viewPager_vertical.setAdapter(homePagerAdapter);
        // With a limit of 2, up to two pages on either side of the current page stay created, and
        // the pager opens on index 1, the second page, not the first.
        viewPager_vertical.setOffscreenPageLimit(2);
        viewPager_vertical.setCurrentItem(1);
        HomePageChangeListener pageChangeListener = new HomePageChangeListener(this);
        viewPager_vertical.addOnPageChangeListener(pageChangeListener);


        img_search.setOnClickListener(new HomeSearchClickListener(this));

        ic_back.setOnClickListener(new HomeSearchClickListener2(this));


        // Shortcuts appear in this order, and their last argument runs from 1 to 5 in the same
        // order as the case numbers in SwitchMap.
        ArrayList<HomeItem> itemList = new ArrayList<>();
        itemList.add(new HomeItem(1, getString(R.string.gallery), getString(R.string.gallery), ContextCompat.getDrawable(this, R.drawable.ic_image_home), 1));
        itemList.add(new HomeItem(1, getString(R.string.tab_title_music), getString(R.string.tab_title_music), ContextCompat.getDrawable(this, R.drawable.ic_music_home), 2));
        itemList.add(new HomeItem(1, getString(R.string.share), getString(R.string.share), ContextCompat.getDrawable(this, R.drawable.ic_share_home), 3));
        itemList.add(new HomeItem(1, getString(R.string.videos), getString(R.string.videos), ContextCompat.getDrawable(this, R.drawable.ic_video_home), 4));
        itemList.add(new HomeItem(1, getString(R.string.favourites), getString(R.string.favourites), ContextCompat.getDrawable(this, R.drawable.ic_fav_home), 5));

        // A span count of 5 matches the five items, so all the shortcuts sit in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        AdsAdapter adapter = new AdsAdapter(this, itemList);
        // Set before the adapter is placed on the RecyclerView; one HomeMenuListener receives
        // clicks from every shortcut.
        adapter.clickListener = new HomeMenuListener(this);

        rv_ItemsList.setLayoutManager(gridLayoutManager);
        rv_ItemsList.setAdapter(adapter);


        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The SearchView's inner text field is reached by its id so that its text and hint can be
        // drawn in black.
        EditText searchEditText = (EditText) serachView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.black));
        searchEditText.setHintTextColor(getResources().getColor(R.color.black));

        serachView.setQueryHint("Search...");

        serachView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // Because the view is not iconified by default, the query field stays expanded and does
        // not collapse to a search icon.
        serachView.setIconifiedByDefault(false);


        SearchQueryListener queryListener = new SearchQueryListener(this);

        // Setting this listener replaces the close button's built-in click handling in SearchView.
        serachView.findViewById(R.id.search_close_btn).setOnClickListener(new SearchCloseClickListener(this));

        serachView.setOnQueryTextListener(queryListener);


        banner_container = findViewById(R.id.banner_container);

        adView = new AdView(this);
        SharedPreferences admanagerid = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        SharedPreferences.Editor edit2 = admanagerid.edit();
        // The ad unit id comes from preferences, with "ca" when the key is missing; it is set
        // before loadAd, which the ads SDK requires.
        adView.setAdUnitId(admanagerid.getString("admbannerid", "ca"));
        banner_container.addView(adView);

        // Adaptive banner sized to the screen width in dp
        DisplayMetrics displayMetrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Example: a screen 1080 px wide at density 2.625 gives 411 dp, and the SDK returns an
        // anchored banner size for that width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        SharedPreferences admobinter = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        SharedPreferences.Editor edit3 = admobinter.edit();
        // Each missing key falls back to its default: 0 for both flags and "com.android" for the
        // package name.
        removeflag = admobinter.getInt("Removeget", 0);

        SharedPreferences admobinters = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        SharedPreferences.Editor hwfytre = admobinters.edit();
        updateflag = admobinters.getInt("Updateget", 0);


        SharedPreferences rateUs = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        SharedPreferences.Editor edit88 = rateUs.edit();
        String packMarketget = rateUs.getString("packgname", "com.android");

        // While the flag stays 1, the rate dialog opens on every resume, and it opens before any
        // update dialog below.
        if (removeflag == 1) {

            SharedPreferences rateUs1 = getSharedPreferences("USER PREFS", MODE_PRIVATE);
            SharedPreferences.Editor edit881 = rateUs1.edit();
            String packMarketget1 = rateUs1.getString("packgname", "com.android");


            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.exitdialog_style);


            LayoutInflater inflater = LayoutInflater.from(this);
            View exitlay = inflater.inflate(R.layout.dialog_rate, null);
            // Inflated layout becomes the dialog's custom content view
            builder.setView(exitlay);
            AlertDialog mexit_app = builder.create();
            mexit_app.show();
            // Although it is called after show, this still applies: Back and taps outside no
            // longer dismiss the dialog, so it stays up until code closes it.
            mexit_app.setCancelable(false);
            TextView later = exitlay.findViewById(R.id.later);
            TextView submit = exitlay.findViewById(R.id.submit);

            later.setOnClickListener(new HomeThanksClickListener(this, mexit_app));

            // Submit is handed the package name read from preferences in this branch.
            submit.setOnClickListener(new MarketLinkClickListener(this, mexit_app, packMarketget1));


        }
        try {
            // versionCode is the integer build number of the installed package; it overwrites the
            // field's default.
            PackageInfo pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            currentVersionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        int versionget = currentVersionCode;
        SharedPreferences versionmobinters = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        SharedPreferences.Editor hwfytre1 = versionmobinters.edit();
        // Example: installed 15 and stored 21 (21 is also the default when the key is unset) gives
        // 15 < 21, so with updateflag 1 the dialog opens; at 21 or above it stays closed.
        int vernumget = versionmobinters.getInt("Updateversionnum", 21);


        if (versionget < vernumget) {

            if (updateflag == 1) {

                // Uses the same dialog_rate layout as the rate dialog but with different
                // listeners; both dialogs can be open at once when both conditions hold.
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.exitdialog_style);

                LayoutInflater inflater = LayoutInflater.from(this);
                View exitlay = inflater.inflate(R.layout.dialog_rate, null);
                builder.setView(exitlay);
                AlertDialog mexit_app = builder.create();
                mexit_app.show();
                mexit_app.setCancelable(false);
                TextView later = exitlay.findViewById(R.id.later);
                TextView submit = exitlay.findViewById(R.id.submit);

                later.setOnClickListener(new HomeThanksClickListener2(this, mexit_app));

                submit.setOnClickListener(new RateAppClickListener(this, mexit_app));


            }
        }

    }

    public void setSearchMode(boolean on) {
        if (on) {
            ic_back.setVisibility(View.VISIBLE);
            serachView.setVisibility(View.VISIBLE);
            search_fragment.setVisibility(View.VISIBLE);
            img_search.setVisibility(View.GONE);
            txt_title.setVisibility(View.GONE);
            layout_home.setVisibility(View.GONE);
        } else {

            // The query is emptied before the bar is hidden, so the next search starts blank.
            serachView.setQuery("", true);
            ic_back.setVisibility(View.GONE);
            serachView.setVisibility(View.GONE);
            search_fragment.setVisibility(View.GONE);
            img_search.setVisibility(View.VISIBLE);
            txt_title.setVisibility(View.VISIBLE);
            layout_home.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 and 3 end the wait; any other code leaves waitingForResult as it
        // was.
        if (requestCode == 1) {
            waitingForResult = false;
        }
        if (requestCode == 3) {
            waitingForResult = false;
        }
    }

    public void onDestroy() {
        // The ad is released before super.onDestroy, and below it is paused before super.onPause,
        // so it stops ahead of the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Case numbers of the top-row switch in HomeMenuListener, by option ordinal: 1 gallery,
     * 2 music, 3 share app, 4 videos, 5 favourites; the other options have no case (0).
     */
    public static class SwitchMap {
        public static final int[] optionType = new int[OptionTypeMapper.values().length];

        static {
            // Indexing by ordinal() keeps the table right even if the enum constants are
            // reordered; it is filled once, when SwitchMap is first loaded.
            optionType[OptionTypeMapper.GALLERY.ordinal()] = 1;
            optionType[OptionTypeMapper.MUSIC.ordinal()] = 2;
            optionType[OptionTypeMapper.SHARE.ordinal()] = 3;
            optionType[OptionTypeMapper.VIDEOS.ordinal()] = 4;
            optionType[OptionTypeMapper.FAVOURITES.ordinal()] = 5;
        }
    }
}
