package navigation;

import callback.VideoPlayCallback;

/**
 * A screen that moves its video pager one page on when a page asks for the next or previous video.
 */
public interface VideoNavigator extends VideoPlayCallback {
}
