package app.config;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirorel.myfileassistant.FileManagerApp;

/** Logs a failed config request; the stored preferences keep their values. */
public class ConfigErrorListener implements Response.ErrorListener {
    public final FileManagerApp app;

    public ConfigErrorListener(FileManagerApp app) {
        this.app = app;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logged. Nothing is retried, and the values already stored in the preferences stay
        // in use.
        Log.e("ConfigRequest", "config request failed: " + error);
    }
}
