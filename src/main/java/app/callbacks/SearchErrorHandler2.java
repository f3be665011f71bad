/*
 * Shared singleton ResultCallback whose onResult discards whatever it is given.
 */
package app.callbacks;

import callback.ResultCallback;

public final class SearchErrorHandler2 implements ResultCallback {
   public static final SearchErrorHandler2 INSTANCE = new SearchErrorHandler2();

   @Override
   public final void onResult(Object error) {
   }
}
