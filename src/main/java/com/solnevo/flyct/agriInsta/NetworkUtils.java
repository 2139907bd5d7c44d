/*
 * Sends HTTP requests with HttpURLConnection and returns the whole response body decoded as UTF-8.
 * getNormalResponce builds a form-encoded body from the pairs and POSTs it, getResponce opens the
 * URL with the connection's default GET, and both hand the connection to read, which drains the
 * stream and disconnects.
 */
package com.solnevo.flyct.agriInsta;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Talks to the company's backend: posts name/value pairs form-encoded, or gets a URL, and returns
 * the body of the answer as text.
 */
public class NetworkUtils {

    public String getNormalResponce(String url, List<? extends NameValuePair> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (NameValuePair pair : params) {
            // Pairs are joined with '&' and each name and value is percent-encoded, so (et_id, 12)
            // and (q, a b) become "et_id=12&q=a+b"; a null value is sent as an empty string.
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // An HTTP error status makes getInputStream throw an IOException, which reaches the
        // caller.
        return read(connection);
    }

    public String getResponce(String url) throws IOException {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    public static String read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8192-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            return body.toString("UTF-8");
        } finally {
            // Runs even when reading throws, so the connection is always released.
            connection.disconnect();
        }
    }
}
