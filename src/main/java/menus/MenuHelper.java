package menus;

import android.widget.PopupMenu;

/**
 * Shows or hides popup menu entries before the menu opens.
 */
public final class MenuHelper {

    public static void setItemsVisible(PopupMenu popupMenu, int firstId, boolean firstVisible, int secondId, boolean secondVisible) {
        // findItem returns null for an id not in the menu, so both ids must be present.
        popupMenu.getMenu().findItem(firstId).setVisible(firstVisible);
        popupMenu.getMenu().findItem(secondId).setVisible(secondVisible);
    }
}
