/*
 * Abstract binding for a file-info item with fourteen views: a checkbox, name, URL and path
 * inputs, an action button, a thumbnail and play icon, an options layout with a format spinner,
 * and title, size, duration, type and status texts. It also has a nullable FileInfo field, which
 * starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.code.app.downloader.model.FileInfo;

public abstract class FileInfoBaseBinding extends androidx.databinding.f_2 {
    @NonNull
    public final CheckBox checkBox;

    @Nullable
    public FileInfo fileInfo;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final AppCompatSpinner formatSpinner;
    @NonNull
    public final EditText pathInput;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final EditText urlInput;
    @NonNull
    public final TextView sizeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView typeView;

    /**
     * Parameter order differs from field order: checkbox, name input, action button, thumbnail,
     * play icon, URL input, path input, options layout, format spinner, then the title, size,
     * duration, type and status texts. Subclasses must pass the views in exactly this order.
     */
    public FileInfoBaseBinding(Object _bindingComponent, View _root, CheckBox checkbox, EditText nameInput, ImageButton actionButton, ImageView thumbnail, ImageView playIcon, EditText urlInput, EditText pathInput, LinearLayout optionsLayout, AppCompatSpinner formatSpinner, TextView titleView, TextView sizeView, TextView durationView, TextView typeView, TextView statusView) {
        super(_root, 0, _bindingComponent);
        this.checkBox = checkbox;
        this.nameInput = nameInput;
        this.actionButton = actionButton;
        this.thumbnail = thumbnail;
        this.playIcon = playIcon;
        this.urlInput = urlInput;
        this.pathInput = pathInput;
        this.optionsLayout = optionsLayout;
        this.formatSpinner = formatSpinner;
        this.titleView = titleView;
        this.sizeView = sizeView;
        this.durationView = durationView;
        this.typeView = typeView;
        this.statusView = statusView;
    }
}
