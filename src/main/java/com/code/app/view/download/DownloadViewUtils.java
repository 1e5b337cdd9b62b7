package com.code.app.view.download;

/**
 * Empty final class that adds no fields or methods of its own.
 */
public final class DownloadViewUtils {}
