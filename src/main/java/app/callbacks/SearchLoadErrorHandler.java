/*
 * Shared singleton ResultCallback that takes any result and does nothing with it.
 */
package app.callbacks;

import callback.ResultCallback;

public final class SearchLoadErrorHandler implements ResultCallback {
   public static final SearchLoadErrorHandler INSTANCE = new SearchLoadErrorHandler();

   @Override
   public final void onResult(Object error) {
   }
}
