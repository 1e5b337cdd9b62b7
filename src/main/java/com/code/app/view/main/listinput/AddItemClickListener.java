/*
 * Handles a click on the list dialog's add button. It reads the dialog's input field and passes
 * the text through q_2.q0. An optional validator can reject the text and an optional transform can
 * rewrite it, and the result goes to AppUtils.addItemIfAbsent with the shared ListInputAdapter.
 * After an accepted entry it clears the field, hides the empty-list message and passes the
 * adapter's items to the save callback, so storage is updated on each addition. A rejected entry
 * leaves the field, the list and storage as they were.
 */
package com.code.app.view.main.listinput;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.databinding.DialogContentBindings;
import app.util2.AppUtils;

import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.more.settings.ListPrefSaver;

import java.util.List;

import kotlin.text.q_2;

import kotlin.jvm.functions.Function1;

import ya.d_2;

public final class AddItemClickListener implements View.OnClickListener {
    public final DialogContentBindings mainView;
    public final Function1 validator;
    public final Function1 transform;
    public final ListInputAdapter listInputAdapter;
    public final Function1 onSaveChanged;

    /**
     * Argument order differs from field order: callback becomes the validator, callback2 the
     * transform and the ListPrefSaver the save callback. Either of the first two may be null to
     * skip that step.
     */
    public AddItemClickListener(DialogContentBindings dialogContentBindings, ListInputAdapter listInputAdapter, Function1 callback, Function1 callback2, ListPrefSaver listPrefSaver) {
        this.mainView = dialogContentBindings;
        this.validator = callback;
        this.transform = callback2;
        this.listInputAdapter = listInputAdapter;
        this.onSaveChanged = listPrefSaver;
    }

    @Override
    public final void onClick(View view) {
        DialogContentBindings dialogContentBindings = this.mainView;
        d_2.n(dialogContentBindings, "$mainView");
        ListInputAdapter listInputAdapter = this.listInputAdapter;
        d_2.n(listInputAdapter, "$listInputAdapter");
        Function1 callback = this.onSaveChanged;
        d_2.n(callback, "$onSaveChanged");
        EditText editText = dialogContentBindings.input;
        Editable text = editText.getText();
        String string;
        String trimmed;
        // Any null along this chain, such as no Editable or a null result, falls back to an empty
        // string, so the validator and transform never receive null.
        if (text == null || (string = text.toString()) == null || (trimmed = q_2.q0(string).toString()) == null) {
            trimmed = "";
        }
        Function1 callback2 = this.validator;
        // A null validator accepts every entry; a false result ends the click with nothing
        // changed.
        if (callback2 == null || ((Boolean) callback2.invoke(trimmed)).booleanValue()) {
            Function1 callback3 = this.transform;
            if (callback3 != null) {
                String transformed = (String) callback3.invoke(trimmed);
                // A transform that returns null keeps the untransformed text, so null is never
                // added.
                if (transformed != null) {
                    trimmed = transformed;
                }
            }
            AppUtils.addItemIfAbsent(trimmed, listInputAdapter);
            editText.setText("");
            EmptyMessageView emptyMessageView = dialogContentBindings.dialogContent.emptyMessage;
            d_2.m(emptyMessageView, "emptyMessage");
            // 8 is View.GONE, hiding the empty-list message once an item has been added.
            emptyMessageView.setVisibility(8);
            List data = listInputAdapter.items;
            d_2.m(data, "getData(...)");
            callback.invoke(data);
        }
    }
}
