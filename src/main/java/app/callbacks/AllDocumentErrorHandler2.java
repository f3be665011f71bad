/*
 * Shared singleton ResultCallback whose onResult does nothing, so any result passed to it is
 * discarded.
 */
package app.callbacks;

import callback.ResultCallback;

public final class AllDocumentErrorHandler2 implements ResultCallback {
   public static final AllDocumentErrorHandler2 INSTANCE = new AllDocumentErrorHandler2();

   @Override
   public final void onResult(Object error) {
   }
}
