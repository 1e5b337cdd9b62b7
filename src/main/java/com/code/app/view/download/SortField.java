package com.code.app.view.download;

/**
 * What the download list is sorted by. Some screens call it SortBy.
 */
public enum SortField {
    NAME,
    MODIFIED,
    SIZE
}
