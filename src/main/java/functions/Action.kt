package functions

/**
 * A no-argument callback: Kotlin's () -> Unit (kotlin.jvm.functions.Function0). Java code names
 * Function0 directly.
 */
typealias Action = () -> Unit
