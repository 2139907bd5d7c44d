package org.apache.http.client;

/**
 * Stand-in (stubs/): the name of the legacy Apache HTTP client interface, which Android 35 no longer ships.
 * Volley's newRequestQueue names it (through android.net.http.AndroidHttpClient, for pre-9 devices), so the class
 * must exist for Volley to load under Robolectric; nothing here calls it. The real package is
 * org.apache.httpcomponents:httpclient.
 */
public interface HttpClient {
}
