/*
 * Shared singleton ResultCallback whose onResult ignores whatever it receives.
 */
package app.callbacks;

import callback.ResultCallback;

public final class PdfErrorHandler2 implements ResultCallback {
   public static final PdfErrorHandler2 INSTANCE = new PdfErrorHandler2();

   @Override
   public final void onResult(Object error) {
   }
}
