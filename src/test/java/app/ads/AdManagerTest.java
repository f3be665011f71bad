package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * With no ad ever filled, every "show an ad, then go on" path goes on at once, and a native slot
 * keeps the app's own views while its loaders stand ready to retry.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private AppCompatActivity activity;
    private int closed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Both slots are static and outlive a test, so they are cleared to start with no ad held.
        AdManager.admobInterstitialFirst = null;
        AdManager.admobInterstitialSecond = null;
        closed = 0;
    }

    @Test
    public void interstitialsWithNoFillLetTheCallerGoOnAtOnce() {
        AdManager.showDialogInterstitial(activity, () -> closed++);
        assertEquals(1, closed);
        // The loading dialog must already be closed by the time the callback has run.
        assertFalse(AdManager.dialog.isShowing());

        AdManager.showBackInterstitial(activity, () -> closed++);
        assertEquals(2, closed);

        // A second unit already held when the first fails to load.
        AdManager.admobInterstitialSecond = new InterstitialAd() {
            // Empty overrides, so showing the held ad or setting its callback has no effect here.
            public void show(Activity a) {}
            public void setFullScreenContentCallback(FullScreenContentCallback c) {}
        };
        AdManager.showDialogInterstitial(activity, () -> closed++);
        assertEquals(3, closed);
        assertFalse(AdManager.dialog.isShowing());
    }

    @Test
    public void nativeSlotWithNoAdKeepsTheAppViewsAndReEnablesLoading() {
        TemplateView template = new TemplateView(activity);
        RelativeLayout root = new RelativeLayout(activity);
        NativeAdLayout fbLayout = new NativeAdLayout(activity);
        ImageView placeholder = new ImageView(activity);
        FrameLayout custom = new FrameLayout(activity);
        // Hidden before the call, so the checks below show the call did not reveal it.
        fbLayout.setVisibility(View.GONE);

        AdManager.showNativeAd(activity, template, root, fbLayout, placeholder, custom);

        // With nothing filled, the placeholder and the app's own custom view stay shown.
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(View.VISIBLE, custom.getVisibility());
        assertEquals(View.GONE, fbLayout.getVisibility());
        assertEquals(0, fbLayout.getChildCount());
        // Each failed load hands its slot back, so the next show asks again.
        assertTrue(AdManager.admobNativeCanLoad);
        assertTrue(AdManager.admobNativeSecondCanLoad);
        assertTrue(AdManager.fbNativeCanLoad);
    }
}
