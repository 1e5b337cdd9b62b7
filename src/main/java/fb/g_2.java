package fb;

/**
 * Material's SnackbarManager.Callback under the short name the list files use: what the manager
 * asks of a bar, to show it or to dismiss it with an event code.
 */
public interface g_2 {
    void show();

    void dismiss(int event);
}
