package binding;

/**
 * View binding of a fragment's layout made of a root, an app bar, a toolbar and a web view; kind
 * tells which layout it is.
 */
public final class FragmentBinding {
    public final int kind;
    public final Object root;
    public final Object appBar;
    public final Object toolbar;
    public final Object webView;

    public FragmentBinding(Object root, Object appBar, Object toolbar, Object webView, int kind) {
        this.kind = kind;
        this.root = root;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
