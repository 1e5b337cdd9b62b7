package host;

import com.code.app.safhelper.SafManager;

/**
 * An activity that keeps the storage-access helper working for it, so that the helper gets the
 * activity's results (the folder picked in the system picker).
 */
public interface SafHelperHost {

    void setSafHelper(SafManager safManager);
}
