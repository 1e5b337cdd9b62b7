package callbacks

/**
 * A one-argument callback: invoke(value) hands the value on and returns nothing.
 */
interface Callback<T> : (T) -> Unit
