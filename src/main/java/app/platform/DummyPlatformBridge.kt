/*
 * Gathers many small behaviours behind one class that implements a long list of interfaces; most
 * instance methods do nothing, return a fixed value or throw IllegalStateException. The companion
 * object holds stateless helpers: they turn integer codes into enum values, rebuild a
 * SavedStateHandle from a Bundle and build a quoted Room trigger name. It also holds shared
 * instances and two mutable slots. A few instance methods do real work: creating and recycling
 * bitmaps, turning reader values into an ARGB colour, logging ProfileInstaller results and
 * building ViewModels by reflection. Instance methods share no state, and the constructors ignore
 * their arguments.
 */
package app.platform

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaDrmException
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.ListPreference
import androidx.preference.Preference

import com.videodownloader.imgurvideodownloader.R

import hh.j_2
import hh.p_2

import retrofit2.Converter

open class DummyPlatformBridge : o1.q_2, r1.e_2, ViewModelProvider.Factory,
    com.google.android.play.core.assetpacks.q_2, com.google.protobuf.i0_2, i3.d0_2,
    kotlin.coroutines.i_2, okhttp3.b_2, Converter<Any?, Any?>, u3.c_2, y6.z_2 {

    companion object {

        @JvmStatic
        fun createSavedStateRegistry(owner: v1.f_2): v1.e_2 {
            return v1.e_2(owner)
        }

        @JvmStatic
        fun restoreSavedState(savedState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            if (savedState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    SavedStateHandle(HashMap<String, Any?>().apply {
                        for (key in defaultState.keySet()) {
                            put(key, defaultState[key])
                        }
                    })
                }
            }

            val keys = savedState.getParcelableArrayList<Parcelable>("keys")
            val values = savedState.getParcelableArrayList<Parcelable>("values")

            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }

            // A LinkedHashMap keeps the restored keys in their saved order.
            val map = LinkedHashMap<String, Any?>()

            for (i in keys.indices) {
                map[keys[i] as String] = values[i]
            }

            return SavedStateHandle(map)
        }

        @JvmStatic
        fun createPriorityArray(): Array<ih.a_2> {
            return arrayOf(ih.b_2(2), ih.b_2(5), ih.b_2(4), ih.b_2(1), ih.b_2(0), ih.b_2(3))
        }

        @JvmStatic
        fun triggerTableName(tableName: String, triggerType: String): String {
            // Example: tableName "files" and triggerType "INSERT" give
            // `room_table_modification_trigger_files_INSERT`, with the backticks included so the
            // name is already quoted.
            return "`room_table_modification_trigger_$tableName" + "_" + triggerType + "`"
        }

        @JvmStatic
        fun toExistingWorkPolicy(policy: Int) = when (policy) {
            1 -> hh.b_2.INCREMENT_FILE_NAME
            2 -> hh.b_2.DO_NOT_ENQUEUE_IF_EXISTING
            3 -> hh.b_2.UPDATE_ACCORDINGLY
            else -> hh.b_2.REPLACE_EXISTING
        }

        @JvmStatic
        fun toNetworkType(privacy: Int): j_2 {
            return when (privacy) {
                -1 -> j_2.GLOBAL_OFF
                0 -> j_2.ALL
                1 -> j_2.WIFI_ONLY
                2 -> j_2.UNMETERED
                else -> j_2.ALL
            }
        }

        @JvmStatic
        fun toDownloadState(predefinedState: Int): p_2 {
            return when (predefinedState) {
                0 -> p_2.NONE
                1 -> p_2.QUEUED
                2 -> p_2.DOWNLOADING
                3 -> p_2.PAUSED
                4 -> p_2.COMPLETED
                5 -> p_2.CANCELLED
                6 -> p_2.FAILED
                7 -> p_2.REMOVED
                8 -> p_2.DELETED
                9 -> p_2.ADDED
                else -> p_2.NONE
            }
        }

        /**
         * Both slots start as null and can be reassigned by any caller.
         */
        @JvmField
        var primary: DummyPlatformBridge? = null
        @JvmField
        var secondary: DummyPlatformBridge? = null

        /**
         * Each named constant is a separate instance built with DEFAULT_VALUE, which the Int
         * constructor ignores, so they behave identically but are distinct objects.
         */
        @JvmField
        val UNIT = DummyPlatformBridge(DEFAULT_VALUE)
        @JvmField
        val EMPTY = DummyPlatformBridge(DEFAULT_VALUE)

        /**
         * Being const, its value is usable by the initialisers above despite the declaration
         * order.
         */
        const val DEFAULT_VALUE = 0

        @JvmField
        val PASSTHROUGH = DummyPlatformBridge(DEFAULT_VALUE)
        @JvmField
        val NOOP = DummyPlatformBridge(DEFAULT_VALUE)
        @JvmField
        val IDENTITY = DummyPlatformBridge(DEFAULT_VALUE)
    }

    /**
     * No constructor keeps its argument, so every instance is stateless.
     */
    constructor(p1: Int)

    constructor(p1: Int, p2: Int)

    constructor(p1: Any?)

    /**
     * Always reports no custom spans, whatever the text holds.
     */
    fun hasCustomSpans(spans: Spannable): Boolean {
        return false
    }

    /**
     * config must be an sc.d_2 or the cast throws ClassCastException. Classes are passed in pairs,
     * and both classes of a pair get the same jc object's a field.
     */
    fun registerEncoders(config: rc.a_2) {
        config as sc.d_2
        config.run {
            a(jc.s1_2::class.java, jc.d_2.a)
            a(jc.w_2::class.java, jc.d_2.a)

            a(jc.r1_2::class.java, jc.j_2.a)
            a(jc.d0_2::class.java, jc.j_2.a)

            a(jc.d1_2::class.java, jc.g_2.a)
            a(jc.e0_2::class.java, jc.g_2.a)

            a(jc.c1_2::class.java, jc.h_2.a)
            a(jc.f0_2::class.java, jc.h_2.a)

            a(jc.q1_2::class.java, jc.v_2.a)
            a(jc.s0_2::class.java, jc.v_2.a)

            a(jc.p1_2::class.java, jc.u_2.a)
            a(jc.r0_2::class.java, jc.u_2.a)

            a(jc.e1_2::class.java, jc.i_2.a)
            a(jc.g0_2::class.java, jc.i_2.a)

            a(jc.o1_2::class.java, jc.s.a)
            a(jc.h0_2::class.java, jc.s.a)

            a(jc.l1_2::class.java, jc.k_2.a)
            a(jc.i0_2::class.java, jc.k_2.a)

            a(jc.k1_2::class.java, jc.m_2.a)
            a(jc.j0_2::class.java, jc.m_2.a)

            a(jc.j1_2::class.java, jc.p_2.a)
            a(jc.n0_2::class.java, jc.p_2.a)

            a(jc.i1_2::class.java, jc.q_2.a)
            a(jc.o0_2::class.java, jc.q_2.a)

            a(jc.g1_2::class.java, jc.n_2.a)
            a(jc.l0_2::class.java, jc.n_2.a)

            a(jc.y0_2::class.java, jc.b_2.a)
            a(jc.x_2::class.java, jc.b_2.a)
            a(jc.x0_2::class.java, jc.a_2.a)
            a(jc.y_2::class.java, jc.a_2.a)

            a(jc.h1_2::class.java, jc.o_2.a)
            a(jc.m0_2::class.java, jc.o_2.a)

            a(jc.f1_2::class.java, jc.l_2.a)
            a(jc.k0_2::class.java, jc.l_2.a)

            a(jc.z0_2::class.java, jc.c_2.a)
            a(jc.a0_2::class.java, jc.c_2.a)

            a(jc.m1_2::class.java, jc.r_2.a)
            a(jc.p0_2::class.java, jc.r_2.a)

            a(jc.n1_2::class.java, jc.t_2.a)
            a(jc.q0_2::class.java, jc.t_2.a)

            a(jc.b1_2::class.java, jc.e_2.a)
            a(jc.b0_2::class.java, jc.e_2.a)
            a(jc.a1_2::class.java, jc.f_2.a)
            a(jc.c0_2::class.java, jc.f_2.a)
        }
    }

    /**
     * Returns its argument unchanged.
     */
    override fun a(p1: Int) = p1

    /**
     * Recycling frees the pixels, so the caller must not draw or read this bitmap afterwards.
     */
    override fun b(p1: Bitmap) {
        p1.recycle()
    }

    /**
     * p1 must be an okhttp3.v0_2 or the cast throws. close() sits in finally, so p1 is closed
     * whether building the okhttp3.u0_2 succeeds or throws.
     */
    override fun convert(p1: Any?) = with (p1 as okhttp3.v0_2) {
        try {
            val y = tj.g_2()
            e().q0(y)
            okhttp3.u0_2(c(), a(), y)
        } finally {
            close()
        }
    }

    /**
     * p1 must be an Int; a code that the lookup does not know gives UNRECOGNIZED instead of null.
     */
    override fun c(p1: Any?) = ci.m0_2.a(p1 as Int) ?: ci.m0_2.UNRECOGNIZED

    /**
     * Same as g: a fresh bitmap of the given width, height and config.
     */
    override fun d(p1: Int, p2: Int, p3: Bitmap.Config?): Bitmap = Bitmap.createBitmap(p1, p2, p3)

    /**
     * Builds the ViewModel through its no-argument constructor by reflection. Only the three
     * reflective failures are wrapped, with the class name in the message; an exception thrown by
     * the constructor itself arrives as InvocationTargetException and is not caught here.
     */
    override fun <T : ViewModel> create(p1: Class<T>): T = try {
        p1.getDeclaredConstructor().newInstance()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $p1", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $p1", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $p1", e)
    }

    /**
     * Every call throws IllegalStateException, as do calls to j, n, p, r, s, t and z.
     */
    override fun f(p1: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun g(p1: Int, p2: Int, p3: Bitmap.Config?): Bitmap = Bitmap.createBitmap(p1, p2, p3)

    @Throws(j3.a_2::class)
    override fun h(reader: j3.b_2, scale: Float) = with(reader) {
        val isArray = x() == 1
        if (isArray) {
            a()
        }
        var r = n()
        var g = n()
        var b = n()
        var a = 1.0
        if (x() == 7) {
            a = n()
        }
        if (isArray) {
            e()
        }
        // If red, green and blue are all at most 1.0, they are taken as fractions and scaled to
        // 0-255, and alpha is scaled too when it is at most 1.0. E.g. 0.5, 1.0, 0.0 with no alpha
        // gives argb(255, 127, 255, 0), because toInt truncates 127.5. Values such as 128, 64, 0
        // pass through unscaled.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255.0
            g *= 255.0
            b *= 255.0
            if (a <= 1.0) {
                a *= 255.0
            }
        }
        Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    /**
     * Does nothing; q, release, w, x and y are no-ops as well.
     */
    override fun i(p1: ByteArray, p2: t6.x_2) {}

    override fun j(): y6.y_2 {
        throw IllegalStateException()
    }

    override fun k() {
        // Only writes a fixed debug message under the ProfileInstaller tag.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * p1 must be a ListPreference. TextUtils.isEmpty treats null and "" alike, so either case
     * falls back to the not_set string resource.
     */
    override fun l(p1: Preference): CharSequence {
        val listPreference = p1 as ListPreference
        return if (TextUtils.isEmpty(listPreference.z()))
            listPreference.b.getString(R.string.not_set)
        else
            listPreference.z()
    }

    override fun m(p1: Int, p2: Any?) {
        // Code 9, code 0 and any unlisted code give an empty message, which is still logged.
        val msg: String = when (p1) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (p1) {
            // Codes 6 to 8 go to the error log with p2 as the throwable, so p2 must be null or a
            // Throwable for them. Every other code is a debug log that ignores p2.
            6, 7, 8 -> {
                Log.e("ProfileInstaller", msg, p2 as Throwable?)
            }
            else -> {
                Log.d("ProfileInstaller", msg)
            }
        }
    }

    override fun n(p1: ByteArray): x6.a_2? {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun o(): ByteArray {
        // Opening a session always fails, with a checked MediaDrmException rather than
        // IllegalStateException.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun p(p1: ByteArray, p2: ByteArray) {
        throw IllegalStateException()
    }

    override fun q(p1: ByteArray) {}

    override fun r(p1: ByteArray, p2: ByteArray): ByteArray? {
        throw IllegalStateException()
    }

    override fun release() {}

    override fun s(p1: ByteArray) {
        throw IllegalStateException()
    }

    override fun t(p1: ByteArray, p2: List<*>?, p3: Int, p4: HashMap<*, *>?): y6.x_2? {
        throw IllegalStateException()
    }

    /**
     * CreationExtras are ignored, and the call goes through the reflective overload above.
     */
    override fun <T : ViewModel> create(p1: Class<T>, p2: CreationExtras): T = create(p1)

    /**
     * Always returns 1.
     */
    override fun v() = 1

    override fun w(p1: Int) {}

    override fun x(p1: e.a_2) {}

    override fun y() {}

    override fun z(p1: String, p2: ByteArray): Boolean {
        throw IllegalStateException()
    }
}
