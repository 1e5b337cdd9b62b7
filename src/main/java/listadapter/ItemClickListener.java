package listadapter;

/**
 * Asked for the next page when the list scrolls onto the load-more footer.
 */
public interface ItemClickListener {
    void onLoadMoreRequested();
}
