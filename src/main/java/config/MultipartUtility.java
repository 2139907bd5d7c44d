/*
 * Builds a multipart/form-data POST over HttpURLConnection. The constructor opens the connection
 * and sets the boundary header. Each addFormField or addFilePart writes one boundary-delimited
 * part to the request stream. finish writes the closing boundary, closes the stream and returns
 * the body read from the connection. The output stream opens on the first write, so headers must
 * be added before any field or file.
 */
package config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts form fields and files as multipart/form-data and returns the answer's body.
 */
public class MultipartUtility {
    /**
     * The creation time in milliseconds makes the boundary differ between instances; multipart
     * requires that it not occur inside any part's content.
     */
    private final String boundary = "----agriInsta" + System.currentTimeMillis();
    private final String charset;
    private final HttpURLConnection connection;
    private OutputStream out;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        connection = (HttpURLConnection) new URL(requestURL).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    /** The content type always carries this request's boundary; other headers are sent as given. */
    public void addHeaderField(String name, String value) {
        if (!name.equalsIgnoreCase("Content-Type")) connection.setRequestProperty(name, value);
    }

    public void addFormField(String name, String value) throws IOException {
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + (value == null ? "" : value) + "\r\n");
    }

    public void addFilePart(String fieldName, File file) throws IOException {
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
                + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies the file in 8 KB chunks; read returns -1 at the end, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) out().write(buffer, 0, n);
        }
        write("\r\n");
    }

    public String finish() throws IOException {
        write("--" + boundary + "--\r\n");
        out().close();
        return com.solnevo.flyct.agriInsta.NetworkUtils.read(connection);
    }

    private void write(String text) throws IOException {
        out().write(text.getBytes(charset));
    }

    private OutputStream out() throws IOException {
        if (out == null) out = connection.getOutputStream();
        return out;
    }
}
