package com.quatera.lib;

/**
 * Receives what happens to one shown ad. Codes used by the sources: 0 loaded or shown, -1 failed
 * (data is the error code or message), 1 hidden, 2 reward earned (data is the amount).
 */
public interface AdListener2 {
    void onResult(int code, Object data);
}
