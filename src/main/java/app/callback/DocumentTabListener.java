/*
 * Keeps the document screen's view pager and selection state in step with its tab bar; only
 * selection does work, while unselect and reselect events do nothing.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.google.android.material.tabs.TabLayout;

public class DocumentTabListener implements TabLayout.OnTabSelectedListener {
    public final DocumentActivity activity;

    public DocumentTabListener(DocumentActivity documentActivity) {
        this.activity = documentActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        this.activity.viewpager.setCurrentItem(tab.getPosition());
        // 0 is View.VISIBLE; updateSelectionView runs while currentTab still holds the previously
        // selected position, because currentTab is written only afterwards.
        if (this.activity.loutSelected.getVisibility() == 0) {
            this.activity.updateSelectionView();
        }
        this.activity.currentTab = tab.getPosition();
        // Switching tabs always ends selection mode.
        this.activity.selecting = false;
    }
}
