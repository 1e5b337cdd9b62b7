package androidx.work

/**
 * WorkManager's [WorkRequest.Builder] under its shrunk name: [b] is the request's work spec
 * (expedited flag and out-of-quota policy as its enum ordinal plus one), b(constraints) sets the
 * constraints and [a] builds the request.
 */
open class g0_2(private val builder: WorkRequest.Builder<*, *>) {

    /** The parts of the work spec the callers set; [a] applies them to the request. */
    class Spec {
        @JvmField
        var expedited: Boolean = false

        @JvmField
        var outOfQuotaPolicy: Int = 0
    }

    @JvmField
    val b: Spec = Spec()

    fun b(constraints: d_2): g0_2 {
        builder.setConstraints(constraints.constraints)
        return this
    }

    fun a(): WorkRequest {
        if (b.expedited) {
            builder.setExpedited(OutOfQuotaPolicy.values()[b.outOfQuotaPolicy - 1])
        }
        return builder.build()
    }
}
