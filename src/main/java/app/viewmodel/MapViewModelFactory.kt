/*
 * Creates ViewModels from a map of class to javax.inject.Provider, trying the exact requested
 * class first and then any registered subclass of it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider as a_2

class MapViewModelFactory(private val creators: Map<Class<*>, @JvmSuppressWildcards a_2<*>>): ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        var lazyVm = creators[modelClass]
        if(lazyVm ==null) {
            // Fall back to the first creator registered for a subclass of the requested class
            for ((key, value) in creators) {
                // Example: asking for BaseVm when only SubVm is registered picks the SubVm
                // provider; if several subclasses are registered, the map's iteration order
                // decides.
                if(modelClass.isAssignableFrom(key)) {
                    lazyVm = value
                    break
                }
            }
        }
        // Thrown before the try block, so it reaches the caller unwrapped.
        val creator = lazyVm ?: throw IllegalArgumentException("unknown model class $modelClass")
        return try {
            // The cast is unchecked; any exception from the provider is rethrown wrapped in
            // RuntimeException.
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Extras are ignored.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
