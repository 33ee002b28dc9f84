package com.syvemex.user.parse;

/**
 * Receives the reply text of an HttpRequester on the main thread, with the service code the
 * request was sent with.
 */
public interface AsyncTaskCompleteListener {
    void onTaskCompleted(String response, int serviceCode);
}
