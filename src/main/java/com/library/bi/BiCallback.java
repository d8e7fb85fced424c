package com.library.bi;

/**
 * Gets the device report's response, or "" when it failed.
 */
public interface BiCallback {
    void callback(String result);
}
