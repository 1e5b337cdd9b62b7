package buffers

/** A part of an array: [data] from [offset] up to [limit]. */
class ArraySlice(@JvmField val data: ByteArray, @JvmField val offset: Int, @JvmField val limit: Int)
