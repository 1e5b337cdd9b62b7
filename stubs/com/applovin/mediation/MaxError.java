package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.MaxError} (the SDK is not served):
 * the error handed to load and display failure callbacks. Only the two members the app reads.
 */
public interface MaxError {
    int getCode();

    String getMessage();
}
