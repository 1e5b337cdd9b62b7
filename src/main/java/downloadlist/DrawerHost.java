package downloadlist;

/**
 * An activity with a navigation drawer that its fragments can open and close.
 */
public interface DrawerHost {

    /** Opens the drawer when it is closed, closes it when it is open. */
    void toggleDrawer();
}
