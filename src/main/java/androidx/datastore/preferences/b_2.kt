package androidx.datastore.preferences

import android.content.Context

class b_2(
    private val applicationContext: Context,
    private val parent: c_2
) : () -> Any? {
    /**
     * The name is ".preferences_pb" followed by parent.a.
     */
    override fun invoke(): Any? = com.bumptech.glide.e_2
        .r(applicationContext, ".preferences_pb${parent.a}")
}
