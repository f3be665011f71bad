/*
 * Keeps all ad state for the process in static fields and coordinates loading and showing of AdMob
 * (Google Mobile Ads) and Facebook native, native banner and interstitial ads. Each loader is
 * gated by a "can load" flag that it clears when a request starts; the flag is set again on
 * failure, on impression or dismissal, or when a show method displays that source's ad, so
 * repeated calls don't stack requests. Show methods read mode and frequency settings from the
 * "USER PREFS" SharedPreferences and pick whichever cached ad is ready, by a priority order that
 * can alternate with a counter. They put that ad into the caller's views and then call the loaders
 * to refill. Interstitial flows report the end of the flow through the shared static AdCallback,
 * so callers continue their navigation in onAdClosed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mirorel.myfileassistant.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;

/**
 * Every member is static, so all screens share one set of cached ads, counters and flags, and a
 * call from one screen changes what the next screen gets.
 */
public class AdManager {

    /**
     * While true, loadFirstAdmobNative may start a request. It is cleared when a request starts
     * and set again on load failure or when a show method puts firstNativeAd into a view.
     */
    public static boolean admobNativeCanLoad = true;
    /**
     * Same gate as admobNativeCanLoad, but for loadSecondAdmobNative and secondNativeAd.
     */
    public static boolean admobNativeSecondCanLoad = true;
    /**
     * Latest ad delivered by loadFirstAdmobNative. It is replaced on each successful load and is
     * not cleared after display, so the same ad can be given to several views until a newer one
     * arrives.
     */
    public static com.google.android.gms.ads.nativead.NativeAd firstNativeAd;
    /**
     * Counts showInterstitial calls. A call may show an ad only when this count modulo
     * AdmShowclick is zero; with AdmShowclick 3, calls 0, 3 and 6 are eligible and the rest pass.
     */
    public static int interShowCount = 0;
    /**
     * Frequency counter for showBackInterstitial, used like interShowCount but advanced only when
     * the BackInter setting is 1.
     */
    public static int backInterCount = 0;
    /**
     * When true, showInterstitial leaves a loaded Facebook interstitial unshown.
     * showDialogInterstitial resets it to false on its skipped turns.
     */
    public static boolean interShowBlocked = false;
    /**
     * Its parity chooses the priority order in showNativeAd when the Alternativ setting is 1.
     */
    public static int nativeLoadCount = 0;
    /**
     * Its parity chooses the priority order in showNativeBannerAd when the Alternativ setting is
     * 1.
     */
    public static int nativeShowCount = 0;
    /**
     * Incremented per first AdMob native request and only written to the log.
     */
    public static int firstNativeLoadCount = 0;
    /**
     * Incremented per second AdMob native request and only written to the log.
     */
    public static int secondNativeLoadCount = 0;
    /**
     * Frequency counter for showDialogInterstitial, advanced on every call to it.
     */
    public static int dialogShowCount = 0;
    /**
     * Loading dialog from the most recent showDialogInterstitial call. The asynchronous load
     * callbacks dismiss whatever dialog this field holds when they run.
     */
    public static AlertDialog dialog;


    /**
     * Receiver of onAdClosed for the interstitial flows. Each showBackInterstitial or
     * showDialogInterstitial call overwrites it, so a flow still pending from an earlier call
     * reports to the newer caller.
     */
    public static AdCallback callback;
    /**
     * Backup AdMob native ad, used after firstNativeAd and the Facebook ad in every priority
     * order.
     */
    public static com.google.android.gms.ads.nativead.NativeAd secondNativeAd;
    //Shows a loaded AdMob or Facebook native ad
    public static void showNativeAd(Context context, TemplateView firstNativeView, RelativeLayout fbNativeRootView, NativeAdLayout fbNativeAdLayout, ImageView shimmerLayout, FrameLayout admobNativeRootViewSecond) {
        // Two hosts exist: firstNativeView inside fbNativeRootView for AdMob ads, and
        // fbNativeAdLayout for the Facebook ad. Each branch makes one host visible and hides the
        // shimmer placeholder. If no source is ready, no visibility changes and the placeholder
        // stays, but the loaders at the end still run.
        Log.e("nativecount", "start NativeLoad: " + nativeLoadCount);
        SharedPreferences prefse = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        prefse.edit();
        // Alternativ defaults to 1 when absent. With 1, the first choice alternates between AdMob
        // and Facebook per call. Any other value uses the fixed order first AdMob, Facebook,
        // second AdMob.
        int nativeMode = prefse.getInt("Alternativ", 1);
        if (nativeMode == 1) {
            // Even count tries first AdMob, then Facebook, then second AdMob; odd count tries
            // Facebook first. Counts 0, 1, 2 give AdMob-first, Facebook-first, AdMob-first.
            if (nativeLoadCount % 2 == 0) {
                Log.e("nativecount", "Inside NativeLoad: " + nativeLoadCount);
                if (firstNativeAd != null) {
                    shimmerLayout.setVisibility(View.GONE);
                    fbNativeRootView.setVisibility(View.VISIBLE);
                    firstNativeView.setVisibility(View.VISIBLE);
                    firstNativeView.setNativeAd(firstNativeAd);
                    fbNativeAdLayout.setVisibility(View.GONE);
                    admobNativeRootViewSecond.setVisibility(View.GONE);
                    Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                    // Reopening the gate lets loadFirstAdmobNative at the end of this method fetch
                    // a replacement. The ad just shown stays in firstNativeAd until that request
                    // succeeds.
                    admobNativeCanLoad = true;
                } else if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                    admobNativeRootViewSecond.setVisibility(View.GONE);
                    fbNativeAdLayout.setVisibility(View.VISIBLE);
                    // renderFbNative inflates a fresh container into fbNativeAdLayout and binds
                    // the ad to it.
                    renderFbNative(fbNativeAd, fbNativeAdLayout);
                    fbNativeRootView.setVisibility(View.GONE);
                    shimmerLayout.setVisibility(View.GONE);
                    // Reopened so that loadFbNative at the end starts a new request. That request
                    // replaces fbNativeAd immediately.
                    fbNativeCanLoad = true;
                } else if (secondNativeAd != null) {
                    shimmerLayout.setVisibility(View.GONE);
                    fbNativeRootView.setVisibility(View.VISIBLE);
                    firstNativeView.setVisibility(View.VISIBLE);
                    firstNativeView.setNativeAd(secondNativeAd);
                    fbNativeAdLayout.setVisibility(View.GONE);
                    admobNativeRootViewSecond.setVisibility(View.GONE);
                    admobNativeSecondCanLoad = true;
                }
            } else {
                // Odd-count branch: Facebook is preferred, and AdMob fills in only when the
                // Facebook ad is missing or not yet loaded.
                if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                    admobNativeRootViewSecond.setVisibility(View.GONE);
                    renderFbNative(fbNativeAd, fbNativeAdLayout);
                    fbNativeAdLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                    fbNativeRootView.setVisibility(View.GONE);
                    fbNativeCanLoad = true;
                } else if (firstNativeAd != null) {
                    shimmerLayout.setVisibility(View.GONE);
                    admobNativeRootViewSecond.setVisibility(View.GONE);
                    fbNativeRootView.setVisibility(View.VISIBLE);
                    firstNativeView.setVisibility(View.VISIBLE);
                    fbNativeAdLayout.setVisibility(View.GONE);
                    firstNativeView.setNativeAd(firstNativeAd);
                    Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                    admobNativeCanLoad = true;
                } else if (secondNativeAd != null) {
                    shimmerLayout.setVisibility(View.GONE);
                    fbNativeRootView.setVisibility(View.VISIBLE);
                    firstNativeView.setVisibility(View.VISIBLE);
                    firstNativeView.setNativeAd(secondNativeAd);
                    fbNativeAdLayout.setVisibility(View.GONE);
                    admobNativeRootViewSecond.setVisibility(View.GONE);
                    admobNativeSecondCanLoad = true;
                }
            }
            // Incremented whether or not any ad was shown, so the preferred source flips on every
            // call in alternating mode. The fixed-order branch below leaves the counter untouched.
            nativeLoadCount++;
            Log.e("nativecount", "Outer NativeLoad: " + nativeLoadCount);
        } else {
            // Fixed-order branch, used when Alternativ is anything but 1.
            if (firstNativeAd != null) {
                shimmerLayout.setVisibility(View.GONE);
                fbNativeRootView.setVisibility(View.VISIBLE);
                firstNativeView.setVisibility(View.VISIBLE);
                firstNativeView.setNativeAd(firstNativeAd);
                fbNativeAdLayout.setVisibility(View.GONE);
                admobNativeRootViewSecond.setVisibility(View.GONE);
                Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                admobNativeCanLoad = true;
            } else if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                admobNativeRootViewSecond.setVisibility(View.GONE);
                fbNativeAdLayout.setVisibility(View.VISIBLE);
                renderFbNative(fbNativeAd, fbNativeAdLayout);
                fbNativeRootView.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
                fbNativeCanLoad = true;
            } else if (secondNativeAd != null) {
                shimmerLayout.setVisibility(View.GONE);
                fbNativeRootView.setVisibility(View.VISIBLE);
                firstNativeView.setVisibility(View.VISIBLE);
                firstNativeView.setNativeAd(secondNativeAd);
                admobNativeRootViewSecond.setVisibility(View.GONE);
                fbNativeAdLayout.setVisibility(View.GONE);
                admobNativeSecondCanLoad = true;
            }
        }
        // Each loader starts a request only if its flag is true: initially, after a failed
        // request, or after its ad was just shown here. Otherwise the call does nothing.
        loadFirstAdmobNative(context);
        loadSecondAdmobNative(context);
        loadFbNative(context);

    }

    public static void loadSecondAdmobNative(Context context) {
        // Gate against overlapping requests. It is reopened in onAdFailedToLoad but not on
        // success, so after a successful load no new request starts until a show method displays
        // secondNativeAd.
        if (admobNativeSecondCanLoad) {
            admobNativeSecondCanLoad = false;
            SharedPreferences prefse = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            prefse.edit();
            // The ad unit id comes from the "admnativeid2" preference, with the literal default
            // used when the key is absent.
            String secondAdmobNativeID = prefse.getString("admnativeid2", "ca");
            OnNativeAdLoadedListener nativeAdListener = new OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd googleNativeAd) {
                    Log.e("nativeloadsec", "SecondonNativeAdLoaded: ");
                    // Replaces any earlier second ad. Views already given the old ad keep it, and
                    // show methods pick up the new one on their next call.
                    secondNativeAd = googleNativeAd;
                }
            };
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    admobNativeSecondCanLoad = true;
                }
            };
            // A new AdLoader is built per request. The native listener stores the result, and the
            // AdListener handles failure.
            AdLoader adLoader = new AdLoader.Builder(context, secondAdmobNativeID).forNativeAd(nativeAdListener).withAdListener(adListener).build();
            // Only used for logging.
            secondNativeLoadCount++;
            Log.e("native_kfdfdf", "SecondnativeLoad: " + secondNativeLoadCount);
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Works like showNativeAd, but the Facebook candidate is the native banner ad and there are
     * two hosts: admobNativeView for AdMob ads and nativeAdLayout for the Facebook banner. In
     * alternating mode the parity order is the reverse of showNativeAd: even counts try the
     * Facebook banner first.
     */
    public static void showNativeBannerAd(Context context, TemplateView admobNativeView, NativeAdLayout nativeAdLayout) {
        SharedPreferences prefse = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        prefse.edit();
        int nativeMode = prefse.getInt("Alternativ", 1);
        if (nativeMode == 1) {
            // Even count tries Facebook banner, then first AdMob, then second AdMob; odd count
            // tries first AdMob, then Facebook banner, then second AdMob.
            if (nativeShowCount % 2 == 0) {
                if (fbNativeBannerAd != null && fbNativeBannerAd.isAdLoaded()) {
                    admobNativeView.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    // Renders into a new container inside nativeAdLayout and reopens the banner
                    // gate so the loader below fetches a replacement.
                    AdManager.renderFbNativeBanner(fbNativeBannerAd, nativeAdLayout);
                    fbNativeBannerCanLoad = true;
                } else if (firstNativeAd != null) {
                    admobNativeView.setVisibility(View.VISIBLE);
                    admobNativeView.setNativeAd(firstNativeAd);
                    nativeAdLayout.setVisibility(View.GONE);
                    Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                    admobNativeCanLoad = true;
                } else if (secondNativeAd != null) {
                    admobNativeView.setVisibility(View.VISIBLE);
                    admobNativeView.setNativeAd(secondNativeAd);
                    nativeAdLayout.setVisibility(View.GONE);
                    admobNativeSecondCanLoad = true;
                }
            } else {
                if (firstNativeAd != null) {
                    admobNativeView.setVisibility(View.VISIBLE);
                    admobNativeView.setNativeAd(firstNativeAd);
                    nativeAdLayout.setVisibility(View.GONE);
                    Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                    admobNativeCanLoad = true;
                } else if (fbNativeBannerAd != null && fbNativeBannerAd.isAdLoaded()) {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    admobNativeView.setVisibility(View.GONE);
                    AdManager.renderFbNativeBanner(fbNativeBannerAd, nativeAdLayout);
                    fbNativeBannerCanLoad = true;
                } else if (secondNativeAd != null) {
                    admobNativeView.setVisibility(View.VISIBLE);
                    admobNativeView.setNativeAd(secondNativeAd);
                    nativeAdLayout.setVisibility(View.GONE);
                    admobNativeSecondCanLoad = true;
                }
            }
        } else {
            // Fixed order for any Alternativ value other than 1: Facebook banner, then first
            // AdMob, then second AdMob.
            if (fbNativeBannerAd != null && fbNativeBannerAd.isAdLoaded()) {
                admobNativeView.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.VISIBLE);
                AdManager.renderFbNativeBanner(fbNativeBannerAd, nativeAdLayout);
                fbNativeBannerCanLoad = true;
            } else if (firstNativeAd != null) {
                admobNativeView.setVisibility(View.VISIBLE);
                admobNativeView.setNativeAd(firstNativeAd);
                nativeAdLayout.setVisibility(View.GONE);
                Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                admobNativeCanLoad = true;
            } else if (secondNativeAd != null) {
                admobNativeView.setVisibility(View.VISIBLE);
                admobNativeView.setNativeAd(secondNativeAd);
                nativeAdLayout.setVisibility(View.GONE);
                admobNativeSecondCanLoad = true;
            }
        }
        // Unlike nativeLoadCount in showNativeAd, this counter advances in both modes, because the
        // increment sits outside the mode check.
        nativeShowCount++;
        // Refills the sources this view can use. loadFbNative is not called here, so the Facebook
        // native ad is not refilled by this method.
        loadFbNativeBanner(context);
        loadFirstAdmobNative(context);
        loadSecondAdmobNative(context);
    }

    /**
     * Gate for loadFbNative. It is false while a request is pending and set true again on error,
     * on impression, or when showNativeAd displays fbNativeAd.
     */
    public static boolean fbNativeCanLoad = true;

    //Loads the Facebook native ad
    public static void loadFbNative(Context context) {
        // Each accepted call creates a new NativeAd and stores it in fbNativeAd before it has
        // loaded. Until onAdLoaded arrives, isAdLoaded() is false, so show methods skip Facebook,
        // even if the previous ad had been ready.
        if (fbNativeCanLoad) {
            fbNativeCanLoad = false;
            SharedPreferences prefse = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            prefse.edit();
            // The placement id is read from the "fbnativeid" preference, with the literal default
            // used when the key is absent.
            String firstFbNative = prefse.getString("fbnativeid", "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_I");
            fbNativeAd = new NativeAd(context, firstFbNative);
            fbNativeAd.loadAd(
                    fbNativeAd.buildLoadAdConfig()
                            .withAdListener(new NativeAdListener() {
                                // Reopens the gate so the next show call retries. fbNativeAd keeps
                                // the unloaded object, which show methods pass over because
                                // isAdLoaded() is false.
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                    fbNativeCanLoad = true;
                                    Log.e("Firstnativeload", "Facebook native onError: " + adError.getErrorMessage());
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Renders the loaded ad into a template view kept in
                                    // fbNativeAdView. showNativeAd instead displays the ad through
                                    // renderFbNative with its own layout.
                                    fbNativeAdView = NativeAdView.render(context, fbNativeAd);
                                    Log.e("Firstnativeload", "Facebook onAdLoaded: ");
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    // Ad clicked callback
                                }

                                // Reopening the gate on impression means the next loadFbNative
                                // call replaces the displayed ad, even if no show method reset the
                                // flag.
                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    // Ad impression logged callback
                                    fbNativeCanLoad = true;
                                }

                                @Override
                                public void onMediaDownloaded(Ad ad) {
                                }
                            })
                            .build());
        }
    }

    //Loads the Facebook native banner ad
    public static void loadFbNativeBanner(Context context) {
        // Same gate and replace-at-start pattern as loadFbNative, applied to fbNativeBannerAd and
        // fbNativeBannerCanLoad.
        if (fbNativeBannerCanLoad) {
            fbNativeBannerCanLoad = false;
            SharedPreferences prefse = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            prefse.edit();
            // The placement id is read from the "fbnativebannerid" preference, with the literal
            // default used when the key is absent.
            String firstFbNative = prefse.getString("fbnativebannerid", "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_I");
            // fbNativeBannerAd is replaced before it loads, so showNativeBannerAd skips Facebook
            // until onAdLoaded.
            fbNativeBannerAd = new NativeBannerAd(context, firstFbNative);
            fbNativeBannerAd.loadAd(
                    fbNativeBannerAd.buildLoadAdConfig()
                            .withAdListener(new NativeAdListener() {
                                // Failure reopens the banner gate so the next showNativeBannerAd
                                // call retries.
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                    fbNativeBannerCanLoad = true;
                                    Log.e("fbnativefailed", "Facebook native banner onError: " + adError.getErrorMessage());
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Builds a 120-high template view of the loaded banner and
                                    // keeps it in fbNativeBannerView. showNativeBannerAd inflates
                                    // its own layout through renderFbNativeBanner.
                                    fbNativeBannerView = NativeBannerAdView.render(context, fbNativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);

                                    Log.e("fbnativefailed", "Facebook native banner loaded: ");
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    // Ad clicked callback
                                }

                                // The impression reopens the gate, so the next loader call fetches
                                // a replacement banner.
                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    // Ad impression logged callback
                                    fbNativeBannerCanLoad = true;
                                }

                                @Override
                                public void onMediaDownloaded(Ad ad) {
                                }
                            })
                            .build());
        }
    }

    /**
     * Mirror of loadSecondAdmobNative using the "admnativeid" preference. Unlike the Facebook
     * loaders, firstNativeAd changes only on success, so the previous ad stays usable while a
     * request is pending.
     */
    public static void loadFirstAdmobNative(Context context) {
        if (admobNativeCanLoad) {
            admobNativeCanLoad = false;
            SharedPreferences prefse = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            prefse.edit();
            String firstAdmobNativeID = prefse.getString("admnativeid", "ca");
            OnNativeAdLoadedListener nativeAdListener = new OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd googleNativeAd) {
                    Log.e("Firstnativeload", "Firston NativeAdLoaded: ");
                    firstNativeAd = googleNativeAd;
                }
            };
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    admobNativeCanLoad = true;
                    Log.e("Firstnativeload", "onAdFailedToLoad: ");
                }
            };
            AdLoader adLoader = new AdLoader.Builder(context, firstAdmobNativeID).forNativeAd(nativeAdListener).withAdListener(adListener).build();
            // Only used for logging.
            firstNativeLoadCount++;
            Log.e("native_kfdfdf", "FirstnativeLoad: " + firstNativeLoadCount);
            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }


    /**
     * Detaches the ad from any views it was bound to before binding it again, then inflates a
     * fresh container from new_native_ad_container. The container and target layout are stored in
     * the shared static fields adContainerView and fbNativeLayout.
     */
    public static void renderFbNative(NativeAd mNativeAd, NativeAdLayout fbNativeAdLayout) {
        mNativeAd.unregisterView();
        // AdOptionsView below is built with this NativeAdLayout.
        fbNativeLayout = fbNativeAdLayout;
        LayoutInflater inflater = LayoutInflater.from(fbNativeAdLayout.getContext());
        // Add the Ad view into the ad container.

        adContainerView = (LinearLayout) inflater.inflate(R.layout.new_native_ad_container, fbNativeLayout, false);
        // The inflate call passes the parent only to obtain layout params (attachToRoot false), so
        // the container is attached explicitly here.
        fbNativeLayout.addView(adContainerView);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adContainerView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView needs the ad and its NativeAdLayout.
        AdOptionsView adOptionsView = new AdOptionsView(fbNativeAdLayout.getContext(), mNativeAd, fbNativeLayout);
        // Clears the options slot before adding, so the container holds one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adContainerView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainerView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainerView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainerView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainerView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainerView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adContainerView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(mNativeAd.getAdvertiserName());
        nativeAdBody.setText(mNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(mNativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(mNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(mNativeAd.getAdCallToAction());
        sponsoredLabel.setText(mNativeAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action are registered as clickable; the media and icon views
        // are passed separately to registerViewForInteraction.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        mNativeAd.registerViewForInteraction(adContainerView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * Called when an interstitial flow ends: after the ad is dismissed or fails to show, or at
     * once when no ad is shown. Callers resume their navigation in onAdClosed.
     */
    public interface AdCallback {
        void onAdClosed();
    }

    /**
     * Same steps as renderFbNative, using the new_fb_native_banner layout. Here the options
     * container is a RelativeLayout, the call to action is a Button, and there is an icon but no
     * media view. It overwrites the same shared adContainerView.
     */
    public static void renderFbNativeBanner(NativeBannerAd mNativeAd, NativeAdLayout fbNativeAdLayout) {
        mNativeAd.unregisterView();
        fbNativeBannerLayout = fbNativeAdLayout;
        LayoutInflater inflater = LayoutInflater.from(fbNativeAdLayout.getContext());
        // Add the Ad view into the ad container.

        adContainerView = (LinearLayout) inflater.inflate(R.layout.new_fb_native_banner, fbNativeBannerLayout, false);
        fbNativeBannerLayout.addView(adContainerView);
        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adContainerView.findViewById(R.id.ad_choices_container);
        // The options view is tied to this banner ad and its layout.
        AdOptionsView adOptionsView = new AdOptionsView(fbNativeAdLayout.getContext(), mNativeAd, fbNativeBannerLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adContainerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adContainerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adContainerView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adContainerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adContainerView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdCallToAction.setText(mNativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when there is no call to action.
        nativeAdCallToAction.setVisibility(mNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(mNativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(mNativeAd.getAdSocialContext());
        sponsoredLabel.setText(mNativeAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The banner form of registerViewForInteraction takes only an icon view, with no media
        // view.
        mNativeAd.registerViewForInteraction(adContainerView, nativeAdIconView, clickableViews);
    }

    /**
     * The Facebook interstitial. It is created by loadFbInterstitial and shown by
     * showInterstitial.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Gate for loadFbInterstitial. It is cleared when a request starts and set again on error, on
     * dismissal, or after showInterstitial shows the ad.
     */
    public static boolean fbInterCanLoad = true;

    public static void loadFbInterstitial(Context context) {
        if (fbInterCanLoad) {
            // A second check: even with the gate open, a cached ad that is already loaded is kept
            // rather than replaced.
            if (interstitialAd == null || (!(interstitialAd.isAdLoaded()))) {
                fbInterCanLoad = false;
                SharedPreferences prefse = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                prefse.edit();
                // The placement id is read from the "fbinterid" preference, with the literal
                // default used when the key is absent.
                String firstFbInter = prefse.getString("fbinterid", "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_I");
                // The new object replaces interstitialAd at once, so a previous unloaded instance
                // is no longer referenced here.
                interstitialAd = new InterstitialAd(context, firstFbInter);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    // After the user closes the ad, the gate reopens and the next interstitial is
                    // requested right away. This is the preload path for the next eligible turn.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        fbInterCanLoad = true;
                        loadFbInterstitial(context);
                    }

                    // Failure reopens the gate without retrying; the next showInterstitial call on
                    // an eligible turn triggers a new load.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        fbInterCanLoad = true;
                        Log.e("showdialogadmobadsimpAG", "Facebook Inter onError: " + adError.getErrorMessage());

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("showdialogadmobadsimpAG", "Facebook Inter FirstonAdLoaded: ");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            }
        }
    }

    /**
     * On an eligible turn it shows the Facebook interstitial if one is loaded and not blocked, or
     * otherwise starts a load for a later turn. With AdmShowclick 2, calls 0, 2 and 4 are
     * eligible. An AdmShowclick of 0 makes the modulo throw ArithmeticException, which the catch
     * swallows before interShowCount advances.
     */
    public static void showInterstitial(Context context) {
        try {
            Log.e("bgjrhggj", "AdShowdialogFirstActivityQue:11111111111 " + dialogShowCount);
            SharedPreferences prefse = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            prefse.edit();
            // AdmShowclick defaults to 1 when absent, so every call is eligible.
            if (interShowCount % prefse.getInt("AdmShowclick", 1) == 0) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (!interShowBlocked) {
                        interstitialAd.show();
                        // Reopens the load gate after showing; dismissal reloads through
                        // onInterstitialDismissed.
                        fbInterCanLoad = true;
                    }
                } else {
                    // No ready ad on an eligible turn: start loading so a later eligible call can
                    // show it.
                    loadFbInterstitial(context);
                }
            }
            // Advances on every call that reaches this line, including ineligible and blocked
            // ones.
            interShowCount++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the preloaded second AdMob interstitial. Every path either shows that ad, with
     * onAdClosed coming from its FullScreenContentCallback, or calls onAdClosed directly. A
     * BackInter value other than 1 skips ads entirely.
     */
    public static void showBackInterstitial(Activity activity, AdCallback adCallback) {

        // Stored in the shared field, so the full-screen callbacks below reach the most recent
        // caller's callback.
        callback = adCallback;
        SharedPreferences prefse = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        prefse.edit();
        int backInterShowStatus = prefse.getInt("BackInter", 1);
        if (backInterShowStatus == 1) {
            // Frequency gate: with AdmShowclick 2, backInterCount 0, 2, 4 try to show and 1, 3
            // continue straight away.
            if (backInterCount % prefse.getInt("AdmShowclick", 1) == 0) {
                Log.e("jkhnfjkhnk", "inner AdShowActivityQue: " + backInterCount);
                if (admobInterstitialSecond != null) {
                    admobInterstitialSecond.show(activity);
                    admobInterstitialSecond.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal lets the caller continue and then preloads the next second
                            // interstitial.
                            callback.onAdClosed();
                            Log.e("TadmobadsimpAG", "The ad was dismissed. inter is null = " + (admobInterstitialSecond == null));
                            loadSecondAdmobInterstitial(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // A show failure still lets the caller continue.
                            callback.onAdClosed();
                        }

                        // Clearing the field after it shows lets loadSecondAdmobInterstitial,
                        // which runs only when the field is null, fetch the next ad.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            admobInterstitialSecond = null;
                        }
                    });
                } else {
                    // No ad is cached: continue at once and start a load for the next eligible
                    // turn.
                    callback.onAdClosed();
                    loadSecondAdmobInterstitial(activity);

                }
            } else {
                callback.onAdClosed();
                Log.e("jkhnfjkhnk", "outer AdShowActivityQue: " + backInterCount);
            }
            // Advanced only while BackInter is 1.
            backInterCount++;
        } else {
            callback.onAdClosed();

        }


    }

    /**
     * Runs only when no second interstitial is cached. The field is set in onAdLoaded and cleared
     * on failure.
     */
    public static void loadSecondAdmobInterstitial(Context context) {
        if (admobInterstitialSecond == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            SharedPreferences prefse = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            prefse.edit();
            // The ad unit id is read from the "adminterid2" preference, with the literal default
            // used when the key is absent.
            String secondAdmobInter = prefse.getString("adminterid2", "ca");
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, secondAdmobInter, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialad = ad;
                    admobInterstitialSecond = interstitialad;
                    Log.e("Admobintertitial", "SecondonAdLoaded: ");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("secadmobadsimp", loadAdError.getMessage());
                    // Leaving the field null lets the next call to this method retry.
                    admobInterstitialSecond = null;
                }

            });
        }

    }

    /**
     * Most recently inflated container from either renderFbNative or renderFbNativeBanner.
     */
    public static LinearLayout adContainerView;

    /**
     * Template view produced when a Facebook native ad finishes loading.
     */
    public static View fbNativeAdView;
    public static NativeBannerAd fbNativeBannerAd;
    /**
     * Template view produced when a Facebook native banner finishes loading.
     */
    public static View fbNativeBannerView;

    public static NativeAd fbNativeAd;
    /**
     * Layout that renderFbNative last rendered into.
     */
    public static NativeAdLayout fbNativeLayout;
    /**
     * Layout that renderFbNativeBanner last rendered into.
     */
    public static NativeAdLayout fbNativeBannerLayout;

    /**
     * Gate for loadFbNativeBanner, cleared while a request is pending.
     */
    public static boolean fbNativeBannerCanLoad = true;
    /**
     * The first AdMob interstitial, loaded on demand by showDialogInterstitial and shown as soon
     * as it loads.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialFirst;
    /**
     * Preloaded by loadSecondAdmobInterstitial and used by showBackInterstitial.
     * showDialogInterstitial also loads it when the first interstitial fails.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialSecond;

    /**
     * Shows a loading dialog, then on an eligible turn loads the first AdMob interstitial and
     * shows it once it arrives. If that load fails, it ends the flow when a Facebook interstitial
     * is loaded or a second AdMob interstitial is cached, and otherwise requests the second AdMob
     * interstitial. On a skipped turn the dialog closes and onAdClosed runs at once.
     */
    public static void showDialogInterstitial(Activity activity, AdCallback adCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.exitdialog_style);

        View view = LayoutInflater.from(activity).inflate(R.layout.showads_dialog, null);

        builder.setView(view);

        dialog = builder.create();
        dialog.show();
        // Set after show(); the user cannot close the dialog with Back, so it closes through the
        // dismiss calls in the paths below.
        dialog.setCancelable(false);
        callback = adCallback;

        SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        prefs.edit();
        // Frequency gate: with AdmShowclick 2, dialogShowCount 0, 2, 4 try an ad and 1, 3 close
        // immediately.
        if (dialogShowCount % prefs.getInt("AdmShowclick", 1) == 0) {
            // The load starts only when no first interstitial is cached.
            if (admobInterstitialFirst == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                SharedPreferences prefse = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                prefse.edit();
                String admobShow1 = prefse.getString("adminterid", "ca");
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, admobShow1, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        com.google.android.gms.ads.interstitial.InterstitialAd interstitialad = ad;
                        Log.e("showdialogadmobadsimpAG", "first Admob Inter FirstonAdLoaded: ");
                        admobInterstitialFirst = interstitialad;
                        // Dismisses the loading dialog before showing the ad.
                        if (admobInterstitialFirst != null) {
                            dialog.dismiss();
                            admobInterstitialFirst.show(activity);
                            // Here `this` is the anonymous InterstitialAdLoadCallback, not the
                            // activity.
                            admobInterstitialFirst.setFullScreenContentCallback(new DialogInterCallback(this));
                        } else {
                            dialog.dismiss();
                            callback.onAdClosed();
                        }
                    }


                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("showdialogadmobadsimpAG", "first Admob Inter onAdFailedToLoad: " + loadAdError.getMessage());
                        admobInterstitialFirst = null;
                        // A loaded Facebook interstitial ends the flow here: the dialog closes and
                        // the caller continues, without any ad being shown by this path.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            dialog.dismiss();
                            callback.onAdClosed();
                        } else {
                            // No cached second interstitial: request one with the activity. This
                            // path does not dismiss the dialog or call onAdClosed.
                            if (admobInterstitialSecond == null) {
                                AdRequest adRequestnew = new AdRequest.Builder().build();
                                SharedPreferences prefse1 = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                                prefse1.edit();
                                String admobShow = prefse1.getString("adminterid2", "ca");
                                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, admobShow, adRequestnew, new DialogSecondInterLoadCallback(activity));

                            } else {
                                // A second interstitial is already cached; this path closes the
                                // dialog and continues without showing it.
                                dialog.dismiss();
                                callback.onAdClosed();
                            }
                        }


                    }

                });
            }


        } else {
            // Skipped turn: clears the Facebook interstitial block, then closes the dialog and
            // lets the caller continue.
            interShowBlocked = false;
            dialog.dismiss();
            callback.onAdClosed();
        }
        // Advances on every call, so eligibility follows the number of calls, not the number of
        // ads shown.
        dialogShowCount++;
        Log.e("bgjrhggj", "AdShowdialogFirstActivityQue: " + dialogShowCount);

    }
}
