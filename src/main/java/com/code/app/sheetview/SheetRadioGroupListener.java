/*
 * Radio group listener that, when the checked item changes, looks up the checked view and, if it
 * is a RadioButton, passes it with the stored tag to the sheet's pendingCallback.
 */
package com.code.app.sheetview;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.functions.Function2;

public final class SheetRadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    public final SheetView sheet;
    public final String tag;

    public SheetRadioGroupListener(SheetView sheetView, String tag) {
        this.sheet = sheetView;
        this.tag = tag;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {

        int defaultFlag = SheetView.DEFAULT_FLAG;
        SheetView this_ = sheet;
        ya.d_2.n(this_, "$this_apply");
        String tag = this.tag;
        ya.d_2.n(tag, "$tag");
        View findViewById = group.findViewById(id);
        // When the group is cleared, id is View.NO_ID (-1) and findViewById returns null, so the
        // callback is skipped.
        RadioButton radioButton = (findViewById instanceof RadioButton) ? (RadioButton) findViewById : null;
        if (radioButton != null) {
            // The callback is read from the sheet on each change, so replacing it there takes
            // effect at once.
            Function2 callback = this_.pendingCallback;
            if (callback != null) {
                callback.invoke(radioButton, tag);
            }
        }
    }
}
