package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.mirorel.myfileassistant.FileManagerApp;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stores each value of the config answer under its own key in the "USER PREFS" preferences, where
 * the screens read the ad ids, the ad switches and the update prompt.
 */
public class ConfigResponseListener implements Response.Listener<JSONObject> {
    public final FileManagerApp app;
    public final Context context;

    public ConfigResponseListener(FileManagerApp app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        SharedPreferences.Editor editor = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).edit();
        for (Iterator<String> keys = response.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // opt gives the raw value, so JSON nulls and nested objects end up in the string
            // branch.
            Object value = response.opt(key);
            // Only Integer and Boolean keep their type; longs and doubles are stored as text, so a
            // reader must ask for the same type or getInt/getBoolean throws ClassCastException.
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
        }
        // All keys are written together and asynchronously. Keys missing from the answer keep
        // their old values.
        editor.apply();
    }
}
