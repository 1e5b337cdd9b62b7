package endicon;

/**
 * A drop-down field's end icon (Material's end-icon delegate): a click shows or hides the list.
 */
public class ListHolder {
    public final Runnable toggle;

    public ListHolder(Runnable toggle) {
        this.toggle = toggle;
    }

    /** Shows the list when hidden, hides it when shown. */
    public void refresh() {
        toggle.run();
    }
}
