package com.code.app.view.more;

/**
 * The kind of a row in the More tab's list: a plain menu row, or the row listing other apps. The
 * ordinal is the row's view type (0 list_item_more, 1 list_item_more_app).
 */
public enum MoreItemType {
    ITEM,
    APPS
}
