/*
 * Gives typed access to the sign-in requirement layout's FrameLayout root and its ivThumb
 * ImageView. inflate creates the view tree without a parent, finds the image by id and fails at
 * once if it is absent, so a binding only exists with both views set.
 */
package util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.videodownloader.imgurvideodownloader.R;

/**
 * View binding of layout_sign_in_requirement: the icon of the site that asks the user to sign in.
 */
public final class SignInRequirementBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView ivThumb;

    private SignInRequirementBinding(@NonNull FrameLayout root, @NonNull ImageView ivThumb) {
        this.root = root;
        this.ivThumb = ivThumb;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SignInRequirementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller must attach the returned root
        // itself, and the root's own layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.layout_sign_in_requirement, null, false);
        ImageView ivThumb = view.findViewById(R.id.ivThumb);
        if (ivThumb == null) {
            // The message names the missing id's resource, so a layout without ivThumb fails here
            // rather than later on a null view.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivThumb));
        }
        // The cast holds only while the layout's root element is a FrameLayout; any other root
        // throws ClassCastException here.
        return new SignInRequirementBinding((FrameLayout) view, ivThumb);
    }
}
