/*
 * One Comparator whose type field picks the objects it sorts and the order. Types 0, 5 and 26
 * order views through compareViews. The other numbers sort colour boxes, pager items, download
 * records, media files, scopes, byte arrays, strings, map entries, activity transitions or plain
 * comparables. Every type outside the listed cases falls into the string comparison. The caller
 * must pass objects of the class the type expects, since every case casts without checking.
 */
package app.coordinator;

import android.view.View;

import androidx.core.view.f1_2;
import androidx.core.view.u0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;
import androidx.recyclerview.widget.s;

import com.applovin.exoplayer2.e.c0_2;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.downloader.model.FileInfo;
import com.code.domain.app.model.MediaFile;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzavn;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import common.NullChecks;
import ordinal.TypeCodes;
import pager.PageItem;
import pager.PagerLayoutParams;
import quantize.ColorBox;
import sorting.NullableComparisons;

public final class ViewComparator implements Comparator {
    /**
     * Selects the comparison; the no-argument constructor picks 16.
     */
    public final int type;

    public ViewComparator() {
        this.type = 16;
    }

    /**
     * compareViews has its own switch: type 0 puts the view with the larger helper value first,
     * type 5 orders pager views, and any other type sorts by top edge.
     */
    public final int compareViews(View view, View view2) {
        switch (this.type) {
            case 0:
                WeakHashMap weakHashMap = f1_2.a;
                float z = u0_2.m(view);
                float otherZ = u0_2.m(view2);
                // Descending order: a larger value returns -1 and comes first, and equal values
                // return 0.
                if (z > otherZ) {
                    return -1;
                }
                return z < otherZ ? 1 : 0;
            case 5:
                PagerLayoutParams params = (PagerLayoutParams) view.getLayoutParams();
                PagerLayoutParams otherParams = (PagerLayoutParams) view2.getLayoutParams();
                boolean isDecor = params.isDecor;
                // A non-decor view sorts before a decor view; two views of the same kind then sort
                // by position ascending.
                if (isDecor != otherParams.isDecor) {
                    if (isDecor) {
                        return 1;
                    }
                    return -1;
                }
                return params.position - otherParams.position;
            default:
                // For example, tops 10 and 40 give -30, so the higher view comes first.
                return view.getTop() - view2.getTop();
        }
    }

    public ViewComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            case 1:
                // Larger boxes come first
                ColorBox box = (ColorBox) obj;
                ColorBox otherBox = (ColorBox) obj2;
                // Volume is the product of the inclusive extents on each axis. A box spanning x
                // 0..1, y 0..1 and z 0..0 has volume 2*2*1=4. Against a box of volume 8, this
                // returns 8-4=4, so the smaller box sorts later.
                int otherVolume = (otherBox.maxZ - otherBox.minZ + 1) * ((otherBox.maxY - otherBox.minY + 1) * (otherBox.maxX - otherBox.minX + 1));
                return otherVolume - (box.maxZ - box.minZ + 1) * ((box.maxY - box.minY + 1) * (box.maxX - box.minX + 1));
            case 2:
                l_2 item = (l_2) obj;
                l_2 otherItem = (l_2) obj2;
                item.getClass();
                otherItem.getClass();
                return 0 - 0;
            case 3:
                s task = (s) obj;
                s otherTask = (s) obj2;
                RecyclerView recyclerView = task.d;
                // Items with a non-null d come first, then those whose a is true. Ties go to a
                // larger b first, then to a smaller c first.
                if ((recyclerView == null) != (otherTask.d == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean flag = task.a;
                if (flag != otherTask.a) {
                    return flag ? -1 : 1;
                }
                int firstDiff = otherTask.b - task.b;
                if (firstDiff != 0) {
                    return firstDiff;
                }
                int secondDiff = task.c - otherTask.c;
                if (secondDiff != 0) {
                    return secondDiff;
                }
                return 0;
            case 4:
                PageItem pageItem = (PageItem) obj;
                PageItem otherPageItem = (PageItem) obj2;
                // Ascending by position.
                return pageItem.position - otherPageItem.position;
            case 5:
                return compareViews((View) obj, (View) obj2);
            case 6:
                FileInfo fileInfo = (FileInfo) obj;
                // The arguments are swapped, so higher bandwidth sorts first.
                return NullableComparisons.compareValues(((FileInfo) obj2).getBandwidth(), fileInfo.getBandwidth());
            case 7: {
                DownloadUpdate downloadUpdate = (DownloadUpdate) obj;
                // Titles are lower-cased with Locale.US, making the order case-insensitive and
                // independent of the device locale. A null title stays null and is left to
                // compareValues.
                String downloadTitle = downloadUpdate.getDownloadTitle();
                String title;
                if (downloadTitle != null) {
                    Locale locale = Locale.US;
                    NullChecks.checkNotNullValue(locale, "US");
                    title = downloadTitle.toLowerCase(locale);
                    NullChecks.checkNotNullValue(title, "this as java.lang.String).toLowerCase(locale)");
                } else {
                    title = null;
                }
                DownloadUpdate otherUpdate = (DownloadUpdate) obj2;
                String otherDownloadTitle = otherUpdate.getDownloadTitle();
                String otherTitle = null;
                if (otherDownloadTitle != null) {
                    Locale otherLocale = Locale.US;
                    NullChecks.checkNotNullValue(otherLocale, "US");
                    otherTitle = otherDownloadTitle.toLowerCase(otherLocale);
                    NullChecks.checkNotNullValue(otherTitle, "this as java.lang.String).toLowerCase(locale)");
                }
                return NullableComparisons.compareValues(title, otherTitle);
            }
            case 8:
                // Types 8 and 9 sort ascending by creation time and total size; types 11 and 12
                // swap the arguments for descending order.
                return NullableComparisons.compareValues(((DownloadUpdate) obj).getCreatedAt(), ((DownloadUpdate) obj2).getCreatedAt());
            case 9:
                return NullableComparisons.compareValues(((DownloadUpdate) obj).getTotalSize(), ((DownloadUpdate) obj2).getTotalSize());
            case 10: {
                // Same as type 7 with the arguments swapped, so titles sort in reverse.
                DownloadUpdate downloadUpdate = (DownloadUpdate) obj2;
                String downloadTitle = downloadUpdate.getDownloadTitle();
                String title;
                if (downloadTitle != null) {
                    Locale locale = Locale.US;
                    NullChecks.checkNotNullValue(locale, "US");
                    title = downloadTitle.toLowerCase(locale);
                    NullChecks.checkNotNullValue(title, "this as java.lang.String).toLowerCase(locale)");
                } else {
                    title = null;
                }
                DownloadUpdate otherUpdate = (DownloadUpdate) obj;
                String otherDownloadTitle = otherUpdate.getDownloadTitle();
                String otherTitle = null;
                if (otherDownloadTitle != null) {
                    Locale otherLocale = Locale.US;
                    NullChecks.checkNotNullValue(otherLocale, "US");
                    otherTitle = otherDownloadTitle.toLowerCase(otherLocale);
                    NullChecks.checkNotNullValue(otherTitle, "this as java.lang.String).toLowerCase(locale)");
                }
                return NullableComparisons.compareValues(title, otherTitle);
            }
            case 11:
                return NullableComparisons.compareValues(((DownloadUpdate) obj2).getCreatedAt(), ((DownloadUpdate) obj).getCreatedAt());
            case 12:
                return NullableComparisons.compareValues(((DownloadUpdate) obj2).getTotalSize(), ((DownloadUpdate) obj).getTotalSize());
            case 13:
                MediaFile mediaFile = (MediaFile) obj2;
                // Ascending by the height of each file's dimensions.
                return NullableComparisons.compareValues(((MediaFile) obj).getDimensions().getHeight(), mediaFile.getDimensions().getHeight());
            case 14:
                // Natural order of each Scope's c field.
                return ((Scope) obj).c.compareTo(((Scope) obj2).c);
            case 15:
                // Shorter arrays first; contents are not compared.
                return ((byte[]) obj).length - ((byte[]) obj2).length;
            case 16:
                zzavn entry = (zzavn) obj;
                zzavn otherEntry = (zzavn) obj2;
                // Ascending by c, with ties broken by a ascending.
                int firstKey = entry.c;
                int secondKey = otherEntry.c;
                if (firstKey == secondKey) {
                    long firstTieBreak = entry.a;
                    long secondTieBreak = otherEntry.a;
                    if (firstTieBreak < secondTieBreak) {
                        return -1;
                    }
                    return firstTieBreak == secondTieBreak ? 0 : 1;
                }
                return firstKey - secondKey;
            case 17:
            case 18:
            case 19:
            case 21:
            case 23:
            default:
                // Compares the characters from index 4 on, then the lengths
                String left = (String) obj;
                String right = (String) obj2;
                NullChecks.checkNotNullParameter(left, "a");
                NullChecks.checkNotNullParameter(right, "b");
                // Only indices from 4 up to the shorter length are scanned. For example, "abcd"
                // against "wxyzq" skips the loop, and lengths 4 and 5 give -1.
                int min = Math.min(left.length(), right.length());
                for (int index = 4; index < min; index++) {
                    char leftChar = left.charAt(index);
                    char rightChar = right.charAt(index);
                    if (leftChar != rightChar) {
                        // A negative result from NullChecks.compare maps to -1; any other result
                        // at a differing character maps to 1.
                        if (NullChecks.compare(leftChar, rightChar) < 0) {
                            return -1;
                        }
                        return 1;
                    }
                }
                int length = left.length();
                int otherLength = right.length();
                if (length == otherLength) {
                    return 0;
                }
                if (length < otherLength) {
                    return -1;
                }
                return 1;
            case 20:
                // Values of different kinds are ordered by their kind
                int firstCode = c0_2.a(obj);
                int secondCode = c0_2.a(obj2);
                if (firstCode != secondCode) {
                    // Equal kind codes fall through to a natural-order comparison of Boolean,
                    // String, Long or Double values, chosen by the code's ordinal.
                    return TypeCodes.compare(firstCode, secondCode);
                }
                int ordinal = TypeCodes.ordinal(firstCode);
                if (ordinal == 0) {
                    return ((Boolean) obj).compareTo((Boolean) obj2);
                }
                if (ordinal == 1) {
                    return ((String) obj).compareTo((String) obj2);
                }
                if (ordinal == 2) {
                    return ((Long) obj).compareTo((Long) obj2);
                }
                if (ordinal == 3) {
                    return ((Double) obj).compareTo((Double) obj2);
                }
                throw null;
            case 22:
                // Map entries sort by their String keys in natural order.
                return ((String) ((Map.Entry) obj).getKey()).compareTo((String) ((Map.Entry) obj2).getKey());
            case 24:
                ActivityTransition activityTransition = (ActivityTransition) obj;
                ActivityTransition otherTransition = (ActivityTransition) obj2;
                Preconditions.checkNotNull(activityTransition);
                Preconditions.checkNotNull(otherTransition);
                // Ascending by b; entries with equal b sort by c ascending, and equal c returns 0.
                int activityType = activityTransition.b;
                int otherActivityType = otherTransition.b;
                if (activityType != otherActivityType) {
                    if (activityType < otherActivityType) {
                        return -1;
                    }
                } else {
                    int transitionType = activityTransition.c;
                    int otherTransitionType = otherTransition.c;
                    if (transitionType == otherTransitionType) {
                        return 0;
                    }
                    if (transitionType < otherTransitionType) {
                        return -1;
                    }
                }
                return 1;
            case 26:
                return compareViews((View) obj, (View) obj2);
            case 27:
                // Natural order, delegating to the first object's compareTo.
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
