/*
 * Maps each data-binding layout tag to its layout resource id. A tag is the layout name with a
 * "layout/" prefix and an "_0" suffix, and the map is filled once when the class loads.
 */
package app.databinding.lookup;

import com.videodownloader.imgurvideodownloader.R;

import java.util.HashMap;

/** Layout tag to layout id for the app's data-binding layouts (the generated InnerLayoutIdLookup). */
public final class LayoutIdMap {
    /**
     * Holds thirteen entries; a tag that is not listed gets null from get.
     */
    public static final HashMap<String, Integer> map = new HashMap<>(13);

    static {
        // Keys must match the tag strings exactly, for example "layout/list_item_more_0" for
        // list_item_more.
        map.put("layout/fragment_redeem_confirmation_0", R.layout.fragment_redeem_confirmation);
        map.put("layout/fragment_reward_profile_0", R.layout.fragment_reward_profile);
        map.put("layout/inc_download_item_content_0", R.layout.inc_download_item_content);
        map.put("layout/inc_download_item_content_completed_0", R.layout.inc_download_item_content_completed);
        map.put("layout/layout_download_info_0", R.layout.layout_download_info);
        map.put("layout/list_item_app_0", R.layout.list_item_app);
        map.put("layout/list_item_download_0", R.layout.list_item_download);
        map.put("layout/list_item_download_completed_0", R.layout.list_item_download_completed);
        map.put("layout/list_item_file_info_0", R.layout.list_item_file_info);
        map.put("layout/list_item_input_list_item_0", R.layout.list_item_input_list_item);
        map.put("layout/list_item_more_0", R.layout.list_item_more);
        map.put("layout/list_item_more_app_0", R.layout.list_item_more_app);
        map.put("layout/list_item_redeem_0", R.layout.list_item_redeem);
    }

    /**
     * The class holds only the static map, so it is never instantiated.
     */
    private LayoutIdMap() {
    }
}
