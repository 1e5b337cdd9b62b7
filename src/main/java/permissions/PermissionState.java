package permissions;

/**
 * The outcome of one runtime permission request: whether the user granted it.
 */
public final class PermissionState {

    public final boolean granted;

    public PermissionState(boolean granted) {
        this.granted = granted;
    }
}
