package com.code.app.downloader.model;

/**
 * Order of a page of downloads: by title, by creation time or by total size, each ascending or
 * descending.
 */
public enum SortOrder {
    TITLE_ASC,
    TITLE_DESC,
    CREATED_ASC,
    CREATED_DESC,
    SIZE_ASC,
    SIZE_DESC
}
