/*
 * Opens the album action popup as a drop-down under the clicked view. The popup is told how many
 * albums are selected and uses an ImagePickerBridge as its host. It is measured against the
 * window's visible frame, centered horizontally on the anchor, and given a vertical offset based
 * on whether it fits below the anchor.
 */
package app.gallery2;

import android.graphics.Rect;
import android.view.View;

import app.album.dialog.AlbumActionPopup;
import androidx.core.widget.PopupWindowCompat;
import app.widget.MeasureSpecUtils;

public class PopupClickListener implements View.OnClickListener {

    public final AlbumsFragment albumFragment;

    public PopupClickListener(AlbumsFragment albumFragment) {
        this.albumFragment = albumFragment;
    }

    @Override
    public final void onClick(View view) {
        AlbumsFragment self = albumFragment;
        AlbumActionPopup popup = new AlbumActionPopup(
                self.requireContext(), self.albumAdapter.selectedAlbums.size());
        popup.host = new ImagePickerBridge(self);
        popup.setClippingEnabled(true);

        View contentView = popup.getContentView();

        Rect displayFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(displayFrame);

        // The visible frame of the popup content bounds the measurement and the bottom-edge check
        // below.
        final int displayW = displayFrame.width();
        final int displayH = displayFrame.height();

        // Measure the content view using popup's known width/height
        contentView.measure(
                MeasureSpecUtils.makeSpec(popup.getWidth(), displayW),
                MeasureSpecUtils.makeSpec(popup.getHeight(), displayH));
        final int measuredW = contentView.getMeasuredWidth();
        final int measuredH = contentView.getMeasuredHeight();

        // Anchor on the view's window location
        int[] anchorLoc = new int[2];
        view.getLocationInWindow(anchorLoc);
        int anchorTop = anchorLoc[1];
        int anchorBottom = anchorTop + view.getHeight();

        // Center horizontally relative to anchor, adjust for screen bounds
        int popupLeftDelta = 0;
        int popupTopDelta = 0;
        // Centering offset: a 200px-wide anchor and a 300px popup give 100 - 150 = -50, shifting
        // the popup 50px left.
        int xOffset = popupLeftDelta + (view.getWidth() / 2 - measuredW / 2);
        int yOffset = anchorBottom + popupTopDelta;

        // With both deltas at 0, yOffset starts as anchorBottom. Example: anchorBottom 300,
        // measuredH 400, displayH 600 overflows, so the offset becomes 600 - 300 - 400 = -100.
        // When the popup fits, the offset is 0 and it sits directly under the anchor.
        if (yOffset < 0) {
            yOffset = -anchorBottom;
        } else if (yOffset + measuredH > displayH) {
            yOffset = displayH - anchorBottom - measuredH;
        } else {
            yOffset = 0;
        }

        PopupWindowCompat.showAsDropDown(popup, view, xOffset, yOffset, 0);
    }
}
