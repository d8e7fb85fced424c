/*
 * requestPost writes the JSON body as UTF-8, checks the status, then reads the whole response into
 * memory. The connection is disconnected in finally whether the call returns or throws.
 */
package com.library.utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking JSON POST; call it off the main thread.
 */
public class FAdsHttpURLConnection {

    /**
     * Returns the response body; throws when the server cannot be reached or answers with an error
     * status.
     */
    public static String requestPost(String url, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Both limits are 10 seconds, so an unreachable server costs about 10 s to connect,
            // and each stalled read can wait another 10 s.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            int code = connection.getResponseCode();
            // Only 2xx counts as success. Any other status, such as 404 or 500, becomes an
            // IOException naming the code and URL, and the error body is not read.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4 KB chunks until -1 marks the end; decoding UTF-8 once at the end keeps
            // multibyte characters that are split across chunks intact.
            while ((n = in.read(buffer)) != -1) {
                result.write(buffer, 0, n);
            }
            in.close();
            return result.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
