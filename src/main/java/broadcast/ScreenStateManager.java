package broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * The process-wide record of whether the screen is on, kept up to date from the SCREEN_ON and
 * SCREEN_OFF broadcasts. The one instance is created under {@link #lock}.
 */
public final class ScreenStateManager {

    public static final Object lock = new Object();

    public static ScreenStateManager instance;

    private volatile boolean screenOn;

    public ScreenStateManager(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.screenOn = powerManager == null || powerManager.isInteractive();
    }

    /** Takes the screen state from a screen broadcast; other actions change nothing. */
    public void handle(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            screenOn = true;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            screenOn = false;
        }
    }

    public boolean isScreenOn() {
        return screenOn;
    }
}
