package callbacks

/**
 * A no-argument job that returns what it made.
 */
interface Action<T> : () -> T
