package com.ralvavia.rtb.callback;

/**
 * Result of an HttpHelper request, delivered on the main thread: the raw response body on
 * success, or a message that can be shown to the user on failure.
 */
public interface ResponseCallback {

    /**
     * The response body as text; the caller parses it and checks its ret itself.
     */
    void onSuccess(String response);

    /**
     * The request failed (no connection, timeout, HTTP error status).
     */
    void onError(String message);
}
