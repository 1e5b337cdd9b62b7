/*
 * Value type for one input-list row: a required title and an icon that this constructor always
 * leaves null. equals and hashCode both use title and icon, so two items built from the same title
 * compare equal and hash alike.
 */
package com.code.app.view.main.listinput;

import ya.d_2;

public final class ListInputItem {
    public final String title;
    public final Integer icon;

    public ListInputItem(String title) {
        d_2.n(title, "title");
        this.title = title;
        this.icon = null;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof ListInputItem)) {
            return false;
        }
        return d_2.d(this.title, ((ListInputItem)object0).title) ? d_2.d(this.icon, ((ListInputItem)object0).icon) : false;
    }

    @Override
    public final int hashCode() {
        int v = this.title.hashCode();
        Integer integer0 = this.icon;
        // 31 times the title's hash plus the icon's hash, or plus 0 for a null icon, which matches
        // the fields equals compares.
        return v * 0x1F + (integer0 == null ? 0 : integer0.hashCode());
    }

    @Override
    public final String toString() {
        return "ListInputItem(title=" + this.title + ", icon=" + this.icon + ")";
    }
}
