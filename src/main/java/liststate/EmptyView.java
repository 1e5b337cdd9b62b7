package liststate;

/**
 * The view a list shows in place of its rows when it has none.
 */
public interface EmptyView {
}
