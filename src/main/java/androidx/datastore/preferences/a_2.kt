/*
 * Maps an integer code, fixed at construction in f, to one behavior of a single-argument function.
 * invoke switches on f, casts its argument to the type that code expects and either returns a
 * value or changes the argument in place. Several codes hand off to a, which turns a URI
 * permission into text, or to b, which fills an alert builder. The companion holds ready-made
 * instances, so callers share one object per code.
 */
package androidx.datastore.preferences

import android.content.Context
import android.content.UriPermission
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView
import com.afollestad.materialdialogs.internal.main.DialogScrollView
import com.code.app.mediaplayer.PlayerImpl
import com.code.app.mediaplayer.MediaPlayerConfig
import com.code.app.view.more.MoreTabFragment
import com.google.android.gms.cast.framework.CastContext
import com.videodownloader.imgurvideodownloader.R

import kotlin.collections.p_2

import kotlinx.coroutines.CoroutineDispatcher as w_2

import dialog.AlertBuilder

// Shared lambda class; [f] selects which body runs.
class a_2(
    @JvmField val f: Int,
) : (Any?) -> Any? {
    /**
     * Shared instances for codes 0 to 2 and 9 to 29. Codes 3 to 8 have no shared instance and
     * give null in invoke.
     */
    companion object {
        @JvmField val g = a_2(0)
        @JvmField val h = a_2(1)
        @JvmField val i = a_2(2)
        @JvmField val j = a_2(9)
        @JvmField val k = a_2(10)
        @JvmField val l = a_2(11)
        @JvmField val m = a_2(12)
        @JvmField val n = a_2(13)
        @JvmField val o = a_2(14)
        @JvmField val p = a_2(15)
        @JvmField val q = a_2(16)
        @JvmField val r = a_2(17)
        @JvmField val s = a_2(18)
        @JvmField val t = a_2(19)
        @JvmField val u = a_2(20)
        @JvmField val v = a_2(21)
        @JvmField val w = a_2(22)
        @JvmField val x = a_2(23)
        @JvmField val y = a_2(24)
        @JvmField val z = a_2(25)
        @JvmField val A = a_2(26)
        @JvmField val B = a_2(27)
        @JvmField val C = a_2(28)
        @JvmField val D = a_2(29)
    }

    /**
     * Every code gives the same result: the permission's URI as a string.
     */
    fun a(permission: UriPermission): String = when (f) {
        13 -> permission.uri.toString()
        14 -> permission.uri.toString()
        else -> permission.uri.toString()
    }

    /**
     * Codes 19, 21 and 25 get their own text. Every other code, 26 included, falls to the gift box
     * text. Each branch adds one positive button with a null handler.
     */
    fun b(builder: AlertBuilder) {
        when (f) {
            19 -> builder.run {
                message = R.string.message_require_login_info

                positiveButton(R.string.btnOk, null)
            }
            21 -> builder.run {
                title = com.videodownloader.imgurvideodownloader.R.string.dialog_title_storage_privacy

                message = R.string.dialog_message_storage_privacy

                // Only the storage privacy dialog turns off horizontal buttons.
                isHorizontalButtons = false

                positiveButton(com.videodownloader.imgurvideodownloader.R.string.btn_got_it, null)
            }
            25 -> builder.run {
                message = R.string.error_no_reward_ad_found

                positiveButton(R.string.btnOk, null)
            }
            else -> builder.run {
                title = com.videodownloader.imgurvideodownloader.R.string.dialog_gift_box_title

                message =
                    R.string.dialog_gift_box_max_hour_message

                positiveButton(R.string.btnOk, null)
            }
        }
    }

    /**
     * If v is not the type a code expects, the cast throws ClassCastException. Codes that ignore v
     * accept anything, null included.
     */
    override fun invoke(v: Any?): Any? = when (f) {
        0 -> p_2.b
        1 -> {
            // This branch formats one preference as an indented line. For example, a key named
            // "theme" with the value "dark" gives "  theme = dark".
            val (key, value) = v as Map.Entry<*, *>
            "  ${(key as androidx.datastore.preferences.core.Preferences.Key<*>).name} = $value"
        }
        // Builds a new instance on each call and ignores v.
        2 -> z0_2()
        // These six codes return null whatever v is.
        3, 4, 5, 6, 7, 8 -> null
        // Returns only the controller's simple class name, without its package.
        9 -> (v as androidx.work.impl.constraints.controllers.ConstraintController<*>).javaClass.simpleName
        10 -> (v as DialogRecyclerView).run {
            // Over-scrolling is turned off when the list is empty or the first and last items are both fully shown.
            overScrollMode =
                if (childCount != 0 && measuredHeight != 0) {
                    // Throws if a list that has children has no adapter. With 5 items, lastIndex
                    // is 4.
                    val lastIndex = adapter!!.itemCount - 1
                    val lastItemShown = when (val manager = layoutManager) {
                        is LinearLayoutManager ->
                            manager.findLastCompletelyVisibleItemPosition() == lastIndex
                        is GridLayoutManager ->
                            manager.findLastCompletelyVisibleItemPosition() == lastIndex
                        else -> false
                    }
                    // Because && short-circuits, the first-position check runs only after the last
                    // item is known to be fully shown.
                    val allItemsShown = lastItemShown && when (val manager = layoutManager) {
                        is LinearLayoutManager ->
                            manager.findFirstCompletelyVisibleItemPosition() == 0
                        is GridLayoutManager ->
                            manager.findFirstCompletelyVisibleItemPosition() == 0
                        else -> false
                    }
                    if (allItemsShown) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_IF_CONTENT_SCROLLS
                } else {
                    View.OVER_SCROLL_NEVER
                }
        }
        11 -> (v as DialogScrollView).run {
            // invalidateDividers() runs before the measured sizes are read.
            invalidateDividers()
            overScrollMode =
                if (childCount != 0 && measuredHeight != 0 && getChildAt(0).measuredHeight > height) {
                    View.OVER_SCROLL_IF_CONTENT_SCROLLS
                } else {
                    View.OVER_SCROLL_NEVER
                }
        }
        12 -> (v as remoteconfig.ConfigSettingsBuilder).run {
            // 3600 seconds sets a minimum gap of one hour between fetches.
            minimumFetchIntervalInSeconds = 3600L
        }
        13 -> a(v as UriPermission)
        14 -> a(v as UriPermission)
        15 -> Unit
        16 -> a(v as UriPermission)
        17 -> (v as Context).run {
            // The shared config gets the context's cache directory before the player is
            // constructed.
            MediaPlayerConfig.cacheDir = cacheDir
            // The new player is the result of this code.
            PlayerImpl(applicationContext, MediaPlayerConfig.repeatMode, 1, true, false)
        }
        // Leaves the cast context untouched and returns Unit.
        18 -> (v as CastContext).run {}
        19 -> b(v as AlertBuilder)
        // Returns the string unchanged. Code 28 does the same.
        20 -> v as String
        21 -> b(v as AlertBuilder)
        22 -> (v as MoreTabFragment).run {
            (binding.f as Toolbar).apply {
                setNavigationIcon(com.videodownloader.imgurvideodownloader.R.drawable.ic_close_24px)

                // The listener is built from the fragment with code 9.
                setNavigationOnClickListener(com.applovin.impl.a.a.c_2(this@run, 9))
            }

            // The menu items load only after the toolbar has its icon and listener.
            loadMenuItems()
        }
        23 -> (v as MatchResult).run {
            "${value}:"
        }
        24 -> true
        25 -> b(v as AlertBuilder)
        26 -> b(v as AlertBuilder)
        // Returns the wrapped value and drops its index.
        27 -> (v as IndexedValue<*>).run { value }
        28 -> v as String
        else -> (v as kotlin.coroutines.CoroutineContext.Element).run {
            // Code 29 and any unlisted code end here. The result is the element when it is a
            // dispatcher, otherwise null.
            this as? w_2
        }
    }
}
