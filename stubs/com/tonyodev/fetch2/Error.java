package com.tonyodev.fetch2;

import engine.EngineError;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.Error} (Fetch2 is not served): why a download or
 * a command failed, with the exception behind it when there was one.
 */
public enum Error implements EngineError {
    UNKNOWN,
    NONE,
    FILE_NOT_CREATED,
    CONNECTION_TIMED_OUT,
    UNKNOWN_HOST,
    HTTP_NOT_FOUND,
    WRITE_PERMISSION_DENIED,
    NO_NETWORK_CONNECTION,
    REQUEST_NOT_SUCCESSFUL,
    REQUEST_ALREADY_EXIST,
    DOWNLOAD_NOT_FOUND,
    FETCH_ALREADY_EXIST,
    FAILED_TO_RENAME_FILE,
    FAILED_TO_UPDATE_REQUEST,
    INVALID_STATUS;

    private volatile Throwable throwable;

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /** This error with the given cause attached. */
    public Error withThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }
}
