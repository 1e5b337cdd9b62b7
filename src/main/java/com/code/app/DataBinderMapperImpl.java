/*
 * Resolves data binding objects for this app's layouts. A static table turns each R.layout id into
 * an internal index from 1 to 13. getDataBinder looks that index up, checks that the inflated view
 * carries the tag string expected for that layout, and builds the matching generated binding
 * class. getLayoutId goes the other way, from a layout name to its id through LayoutIdMap.
 * collectDependencies adds the androidx base adapters mapper so its layouts are resolved too. The
 * table here is static and filled once at class load, so lookups need no setup call.
 */
package com.code.app;

import app.download.helpers.ReportFormatter;
import app.databinding.lookup.BrIdMap;
import app.databinding.lookup.LayoutIdMap;
import app.databinding.ListItemRedeemBinding;
import app.databinding.FragmentRedeemConfirmationBinding;
import app.databinding.FragmentRewardProfileBinding;
import app.databinding.IncDownloadItemContentBinding;
import app.databinding.DownloadItemBinding;
import app.databinding.CompletedDownloadItemBinding;
import app.databinding.AppItemBinding;
import app.databinding.DownloadItemContainerBinding;
import app.databinding.CompletedDownloadItemContainerBinding;
import app.databinding.ListItemFileInfoBinding;
import app.databinding.ListInputItemBinding;
import app.databinding.ListItemMoreBinding;
import app.databinding.ListItemMoreAppBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.videodownloader.imgurvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal index for each layout. The static block and the switch in getDataBinder repeat
     * these numbers as literals rather than using the constants, so renumbering a layout means
     * editing all three places together.
     */
    private static final int LAYOUT_FRAGMENTREDEEMCONFIRMATION = 1;
    private static final int LAYOUT_FRAGMENTREWARDPROFILE = 2;
    private static final int LAYOUT_INCDOWNLOADITEMCONTENT = 3;
    private static final int LAYOUT_INCDOWNLOADITEMCONTENTCOMPLETED = 4;
    private static final int LAYOUT_LAYOUTDOWNLOADINFO = 5;
    private static final int LAYOUT_LISTITEMAPP = 6;
    private static final int LAYOUT_LISTITEMDOWNLOAD = 7;
    private static final int LAYOUT_LISTITEMDOWNLOADCOMPLETED = 8;
    private static final int LAYOUT_LISTITEMFILEINFO = 9;
    private static final int LAYOUT_LISTITEMINPUTLISTITEM = 10;
    private static final int LAYOUT_LISTITEMMORE = 11;
    private static final int LAYOUT_LISTITEMMOREAPP = 12;
    private static final int LAYOUT_LISTITEMREDEEM = 13;
    /**
     * Capacity 13 matches the number of layouts registered below. SparseIntArray.get returns 0 for
     * a missing key, which is why valid indices start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    // Maps layout resource ids to the internal indices used by getDataBinder.
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_confirmation, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_profile, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_download_item_content, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_download_item_content_completed, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download_info, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_app, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_download, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_download_completed, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_file_info, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_input_list_item, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_more, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_more_app, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_redeem, 13);
    }

    /**
     * Returned mappers are consulted for layouts this class does not know; the androidx base
     * adapters mapper covers the library's own layouts. A fresh list is built on every call.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Hands the binding-variable id to name translation entirely to BrIdMap.map; nothing is cached
     * or checked here, so an unknown id gets whatever that map returns.
     */
    public String convertBrIdToString(int i) {
        return BrIdMap.map.get(i);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Converts the resource id to the internal index. Example: R.layout.list_item_more maps to
        // 11, while a layout id not in the table maps to 0, and the method returns null instead of
        // throwing, signalling that this mapper does not handle it.
        int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (localLayoutId <= 0) {
            return null;
        }
        // The root view of each known layout must be tagged. An untagged view is treated as a hard
        // error rather than as an unknown layout, so the index check above has to run first.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Case order is irrelevant; each case accepts exactly one tag string and builds one
        // binding class. Example: index 11 with tag "layout/list_item_more_0" yields a new
        // ListItemMoreBinding over the view, while any other tag on that view throws
        // IllegalArgumentException, with the received tag passed to ReportFormatter alongside the
        // message. Calling equals on the literal means a tag of a non-String type simply fails the
        // match.
        switch (localLayoutId) {
            case 1:
                if ("layout/fragment_redeem_confirmation_0".equals(tag)) {
                    return new FragmentRedeemConfirmationBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for fragment_redeem_confirmation is invalid. Received: ", tag));
            case 5:
                if ("layout/layout_download_info_0".equals(tag)) {
                    return new CompletedDownloadItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for layout_download_info is invalid. Received: ", tag));
            case 6:
                if ("layout/list_item_app_0".equals(tag)) {
                    return new AppItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for list_item_app is invalid. Received: ", tag));
            case 7:
                if ("layout/list_item_download_0".equals(tag)) {
                    return new DownloadItemContainerBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for list_item_download is invalid. Received: ", tag));
            case 8:
                if ("layout/list_item_download_completed_0".equals(tag)) {
                    return new CompletedDownloadItemContainerBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for list_item_download_completed is invalid. Received: ", tag));
            case 9:
                if ("layout/list_item_file_info_0".equals(tag)) {
                    return new ListItemFileInfoBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for list_item_file_info is invalid. Received: ", tag));
            case 10:
                if ("layout/list_item_input_list_item_0".equals(tag)) {
                    return new ListInputItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for list_item_input_list_item is invalid. Received: ", tag));
            case 11:
                if ("layout/list_item_more_0".equals(tag)) {
                    return new ListItemMoreBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for list_item_more is invalid. Received: ", tag));
            case 12:
                if ("layout/list_item_more_app_0".equals(tag)) {
                    return new ListItemMoreAppBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for list_item_more_app is invalid. Received: ", tag));
            case 13:
                if ("layout/list_item_redeem_0".equals(tag)) {
                    return new ListItemRedeemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for list_item_redeem is invalid. Received: ", tag));
            case 2:
                if ("layout/fragment_reward_profile_0".equals(tag)) {
                    return new FragmentRewardProfileBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for fragment_reward_profile is invalid. Received: ", tag));
            case 3:
                if ("layout/inc_download_item_content_0".equals(tag)) {
                    return new IncDownloadItemContentBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for inc_download_item_content is invalid. Received: ", tag));
            case 4:
                if ("layout/inc_download_item_content_completed_0".equals(tag)) {
                    return new DownloadItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException(ReportFormatter.format("The tag for inc_download_item_content_completed is invalid. Received: ", tag));
            // Indices without a case, none of which the static table produces, give null, the same
            // result as an unregistered layout.
            default:
                return null;
        }
    }

    /**
     * Reverse lookup from a layout name to its resource id. A null name or a name absent from
     * LayoutIdMap gives 0, the same no-match value that SparseIntArray uses.
     */
    public int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = LayoutIdMap.map.get(str)) == null) {
            return 0;
        }
        return num;
    }

    /**
     * Variant for layouts inflated with several root views. For a registered layout and a
     * non-empty array it only requires the first view to carry a tag, and then it returns null in
     * every case, so no layout here ever gets a binding through this path. A null or empty array
     * skips the check.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr != null && viewArr.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
