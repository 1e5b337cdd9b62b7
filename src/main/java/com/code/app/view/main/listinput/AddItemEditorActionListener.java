/*
 * Does the same add-item work as the click listener, but for the keyboard's editor action. Only
 * the done action reads, validates, transforms and adds the text, then clears the input field,
 * hides the empty message and hands the items to the save callback. The done action is reported as
 * handled even when the validator rejects the text, so the framework does no default handling for
 * it. Any other action returns false and is left to the framework.
 */
package com.code.app.view.main.listinput;

import android.view.KeyEvent;
import android.widget.TextView;

import app.databinding.DialogContentBindings;
import app.util2.AppUtils;

import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.more.settings.ListPrefSaver;

import java.util.List;

import kotlin.text.q_2;

import kotlin.jvm.functions.Function1;

import ya.d_2;

public final class AddItemEditorActionListener implements TextView.OnEditorActionListener {
    public final Function1 validator;
    public final Function1 transform;
    public final ListInputAdapter listInputAdapter;
    public final DialogContentBindings mainView;
    public final Function1 onSaveChanged;

    /**
     * Same argument mapping as the click listener: callback is the validator, callback2 the
     * transform, and the ListPrefSaver receives the item list after each accepted entry.
     */
    public AddItemEditorActionListener(DialogContentBindings dialogContentBindings, ListInputAdapter listInputAdapter, Function1 callback, Function1 callback2, ListPrefSaver listPrefSaver) {
        this.validator = callback;
        this.transform = callback2;
        this.listInputAdapter = listInputAdapter;
        this.mainView = dialogContentBindings;
        this.onSaveChanged = listPrefSaver;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        ListInputAdapter listInputAdapter = this.listInputAdapter;
        d_2.n(listInputAdapter, "$listInputAdapter");
        DialogContentBindings dialogContentBindings = this.mainView;
        d_2.n(dialogContentBindings, "$mainView");
        Function1 callback = this.onSaveChanged;
        d_2.n(callback, "$onSaveChanged");
        // 6 is the IME "done" action
        if (i2 == 6) {
            // Text is read from the view that raised the action, while the clearing step below
            // writes to the bindings' input field.
            CharSequence text = textView.getText();
            String string;
            String trimmed;
            if (text == null || (string = text.toString()) == null || (trimmed = q_2.q0(string).toString()) == null) {
                trimmed = "";
            }
            Function1 callback3 = this.validator;
            // A null validator accepts the text; a false result skips the add but still falls
            // through to return true.
            if (callback3 == null || ((Boolean) callback3.invoke(trimmed)).booleanValue()) {
                Function1 callback4 = this.transform;
                if (callback4 != null) {
                    String transformed = (String) callback4.invoke(trimmed);
                    if (transformed != null) {
                        trimmed = transformed;
                    }
                }
                AppUtils.addItemIfAbsent(trimmed, listInputAdapter);
                dialogContentBindings.input.setText("");
                EmptyMessageView emptyMessageView = dialogContentBindings.dialogContent.emptyMessage;
                d_2.m(emptyMessageView, "emptyMessage");
                emptyMessageView.setVisibility(8);
                List data = listInputAdapter.items;
                d_2.m(data, "getData(...)");
                callback.invoke(data);
            }
            // True means the done press is consumed here, whether or not an item was added.
            return true;
        }
        return false;
    }
}
