package androidx.work

/**
 * WorkManager's [Constraints] under its shrunk name. The network type comes as its enum ordinal
 * plus one (so 2 is [NetworkType.CONNECTED]); the built constraints are in [constraints].
 */
class d_2(
    networkType: Int,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Constraints.ContentUriTrigger>
) {
    @JvmField
    val constraints: Constraints = Constraints(
        NetworkType.values()[networkType - 1],
        requiresCharging,
        requiresDeviceIdle,
        requiresBatteryNotLow,
        requiresStorageNotLow,
        contentTriggerUpdateDelayMillis,
        contentTriggerMaxDelayMillis,
        contentUriTriggers
    )
}
