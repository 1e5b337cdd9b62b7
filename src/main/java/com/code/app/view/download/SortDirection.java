package com.code.app.view.download;

/**
 * The direction of the download list's sort. Some screens call it OrderBy.
 */
public enum SortDirection {
    ASC,
    DESC
}
