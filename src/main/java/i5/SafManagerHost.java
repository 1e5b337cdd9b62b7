package i5;

import com.code.app.safhelper.SafManager;

/**
 * An activity that keeps the storage-access helper in use, so the helper receives the activity's
 * results (folder picks and permission grants).
 */
public interface SafManagerHost {
    void setSafManager(SafManager safManager);
}
