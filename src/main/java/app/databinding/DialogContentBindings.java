/*
 * Holds the root ConstraintLayout, the text input and the included EmptyListBinding of a dialog's
 * content view, so callers can reach them through final non-null fields.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import emptyview.EmptyListBinding;

public final class DialogContentBindings {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText input;
    @NonNull
    public final EmptyListBinding dialogContent;

    public DialogContentBindings(@NonNull ConstraintLayout root, @NonNull EditText input, @NonNull ImageButton ibClear, @NonNull EmptyListBinding dialogContent, @NonNull RecyclerView list) {
        this.root = root;
        this.input = input;
        this.dialogContent = dialogContent;
    }
}
