package endicon;

import android.widget.EditText;

/**
 * A text field's clear-text end icon (Material's end-icon delegate): the field it clears, and the
 * icon state it refreshes afterwards.
 */
public class TextInputHolder {
    public EditText input;

    public TextInputHolder(EditText input) {
        this.input = input;
    }

    /** Called after the field was cleared; this holder draws no icon of its own. */
    public void refreshState() {
    }
}
