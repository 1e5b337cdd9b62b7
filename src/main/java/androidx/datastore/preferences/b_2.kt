package androidx.datastore.preferences

import android.content.Context

class b_2(
    private val applicationContext: Context,
    private val parent: c_2
) : () -> Any? {
    /**
     * The name is parent.a followed by ".preferences_pb".
     */
    override fun invoke(): Any? = com.bumptech.glide.e_2
        .r(applicationContext, "${parent.a}.preferences_pb")
}
