package endicon;

import android.widget.EditText;

/**
 * A password field's show/hide end icon (Material's end-icon delegate): the field it toggles, and
 * the icon state it refreshes afterwards.
 */
public class TogglePasswordHolder {
    public EditText editText;

    public TogglePasswordHolder(EditText editText) {
        this.editText = editText;
    }

    /** Called after the field was toggled; this holder draws no icon of its own. */
    public void refreshState() {
    }
}
