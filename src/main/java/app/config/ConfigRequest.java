/*
 * Adds Basic authentication to a Volley JSON request. The method, URL, body and both listeners go
 * unchanged to JsonObjectRequest.
 */
package app.config;

import android.content.Context;
import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.mirorel.myfileassistant.FileManagerApp;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The one config request the application sends: a JSON request that authenticates with the
 * application's user:password secret.
 */
public class ConfigRequest extends JsonObjectRequest {
    public final FileManagerApp app;

    public ConfigRequest(FileManagerApp app, int method, String url, JSONObject body,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.app = app;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call and holds only this header, replacing whatever the
        // superclass's getHeaders would return.
        Map<String, String> headers = new HashMap<>();
        // NO_WRAP keeps the Base64 text on one line, since a header value must not hold a line
        // break.
        headers.put("Authorization", "Basic " + Base64.encodeToString(app.secret.getBytes(), Base64.NO_WRAP));
        return headers;
    }
}
