/*
 * Wraps a Volley request in three steps. The caller's map becomes the form body through getParams.
 * The raw reply is decoded with the charset named in its headers, or UTF-8 if none, and parsed
 * into a JSONObject, which goes to the success listener on delivery. A body that is not a JSON
 * object becomes a ParseError, which Volley hands to the error listener.
 */
package config;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request that sends its params form-encoded and answers the reply as a JSONObject.
 */
public class CustomRequest extends Request<JSONObject> {
    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public CustomRequest(int method, String url, Map<String, String> params,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley refuses null names and values; the screens pass unset fields as null.
        Map<String, String> sent = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sent.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return sent;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The response's cache headers are kept with the result, so Volley can cache the
            // parsed reply as the server's headers allow.
            return Response.success(new JSONObject(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
