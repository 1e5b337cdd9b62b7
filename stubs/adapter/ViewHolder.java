// Stand-in for the image viewer library's page holder (no registry here serves the library).
package adapter;

import android.view.View;

/**
 * One page of the media viewer. The viewer binds it to an item when the page is created and marks
 * it active while it is the page shown; position is the item's index, or -1 before binding.
 */
public abstract class ViewHolder {
    public final View itemView;
    public int position = -1;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /** Shows data, the item at position. */
    public void bind(int position, Object data) {
    }

    /** Called with true when the page becomes the one shown and with false when it stops being it. */
    public void setActive(boolean active) {
    }

    /** Asks the page to refresh what it shows. */
    public void scheduleUpdate() {
    }
}
