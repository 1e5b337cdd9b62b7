package com.tonyodev.fetch2.database;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.database.DownloadInfo} (Fetch2 is not served):
 * the stored record of one download. The app only hands it on and casts to it here.
 */
public class DownloadInfo {
}
