package app.util2;

import android.content.Context;

import com.quatera.lib.AdSettings;

import java.util.ArrayList;

/**
 * Holds the rows of the More tab's menu, with the context their texts are read from and the ad
 * settings that decide which rows are offered.
 */
public final class MenuManager {

    public final Context context;
    public final AdSettings adSettings;
    public final ArrayList<Object> items = new ArrayList<>();

    public MenuManager(Context context, AdSettings adSettings) {
        this.context = context;
        this.adSettings = adSettings;
    }
}
