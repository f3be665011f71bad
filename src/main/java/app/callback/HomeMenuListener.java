/*
 * Routes taps on home screen entries. Only entries of type 1 are handled. Their option id is
 * mapped to a case number through the activity's switch map. Cases 1, 2, 4 and 5 show an
 * interstitial ad and open a screen once it closes, while case 3 shares a download link.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import app.enums.OptionTypeMapper;
import model.HomeItem;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.adapter.AdsAdapter;

public class HomeMenuListener implements AdsAdapter.OnItemClickListener {
    public final HomeActivity activity;

    public HomeMenuListener(HomeActivity activity) { this.activity = activity; }

    @Override
    public final void onItemClick(int position, View view, HomeItem item) {
        HomeActivity a = activity;
        // Any item type other than 1 is ignored.
        if (item.type != 1) return;

        // The option id's ordinal indexes the lookup table, and the value found picks the case. A
        // value outside 1 to 5 matches no case, so the tap does nothing.
        int option = HomeActivity.SwitchMap.optionType[OptionTypeMapper.ordinal(item.optionId)];
        switch (option) {
            case 1:
                // waitingForResult is set before the ad is requested, so a second tap cannot queue
                // another ad and launcher. Nothing in this listener clears it again.
                if (!a.waitingForResult) {
                    a.waitingForResult = true;
                    AdManager.showDialogInterstitial(a, new GalleryLauncher(a));
                }
                break;
            case 2:
                if (!a.waitingForResult) {
                    a.waitingForResult = true;
                    AdManager.showDialogInterstitial(a, new OpenMusicMenuListener(a));
                }
                break;
            case 3:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // The link is the play_store_link string with this app's package name appended, so
                // it always points at the installed package.
                String link = a.getString(R.string.play_store_link) + a.getPackageName();
                share.putExtra(Intent.EXTRA_SUBJECT, a.getResources().getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT,
                        "Click on below link to download " + a.getResources().getString(R.string.app_name)
                                + "\n" + link);
                // The chooser lets the user pick the sharing app, with the app name as the subject
                // and the link in the text.
                a.startActivity(Intent.createChooser(share, "Share Using!"));
                break;
            case 4:
                if (!a.waitingForResult) {
                    a.waitingForResult = true;
                    AdManager.showDialogInterstitial(a, new OpenVideoMenuListener(a));
                }
                break;
            case 5:
                if (!a.waitingForResult) {
                    a.waitingForResult = true;
                    AdManager.showDialogInterstitial(a, new OpenFavouriteCallback(a));
                }
                break;
        }
    }
}
