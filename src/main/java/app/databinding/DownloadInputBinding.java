/*
 * Gives typed references to the views of the URL-input dialog: the login button, login info, the
 * previous and next image buttons, select-all and the login container. The constructor only stores
 * what it is given and does no lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.code.app.view.download.DownloadInputView;

/**
 * View binding of dialog_add_url, whose root is the DownloadInputView itself. root and inputView
 * are the same view.
 */
public final class DownloadInputBinding implements ViewBinding {
    @NonNull
    public final DownloadInputView root;
    /**
     * The same object as root, so code that wants the custom view type can use either field.
     */
    @NonNull
    public final DownloadInputView inputView;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final AppCompatImageButton ibLoginInfo;
    @NonNull
    public final ImageButton ibNextImage;
    @NonNull
    public final ImageButton ibPrevImage;
    @NonNull
    public final ImageButton ibSelectAll;
    @NonNull
    public final LinearLayout loginContainer;

    public DownloadInputBinding(@NonNull DownloadInputView root, @NonNull TextView btnLogin,
                                @NonNull AppCompatImageButton ibLoginInfo, @NonNull ImageButton ibNextImage,
                                @NonNull ImageButton ibPrevImage, @NonNull ImageButton ibSelectAll,
                                @NonNull LinearLayout loginContainer) {
        this.root = root;
        // No separate view is looked up; the root is the input view itself.
        this.inputView = root;
        this.btnLogin = btnLogin;
        this.ibLoginInfo = ibLoginInfo;
        this.ibNextImage = ibNextImage;
        this.ibPrevImage = ibPrevImage;
        this.ibSelectAll = ibSelectAll;
        this.loginContainer = loginContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the DownloadInputView, the view that callers of the binding attach or inflate
        // into place.
        return root;
    }
}
