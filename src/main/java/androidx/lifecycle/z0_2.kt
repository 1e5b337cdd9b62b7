package androidx.lifecycle

/**
 * Lifecycle's SavedStateHandlesVM under the name R8 gave it (the real class is internal to the
 * lifecycle library): the view model that keeps a screen's SavedStateHandles by key.
 */
class z0_2 : ViewModel() {
    val handles = mutableMapOf<String, SavedStateHandle>()
}
