package com.code.app.view.more;

/**
 * One row of the More tab's list. The row is identified by its title resource, which the click
 * listener dispatches on; title is the text shown (null: the text of titleRes).
 */
public final class MoreMenuItem {

    public final String title;
    public final int titleRes;
    public final int iconRes;
    public final String summary;

    /** Extra line shown under the summary, such as an update notice. */
    public String extraInfo;

    public MoreItemType type = MoreItemType.ITEM;

    public MoreMenuItem(String title, int titleRes, int iconRes, String summary) {
        this.title = title;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.summary = summary;
    }
}
