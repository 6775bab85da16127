/*
 * Creates ViewModels from an injected map of providers keyed by class. An exact key match wins;
 * otherwise the first key that is a subtype of the requested class is used, in the map's iteration
 * order.
 */
package app.di5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
open class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) { // If the exact match is not found, try to find a compatible one
            for ((key, value) in creators) {
                // isAssignableFrom(key) matches keys that subclass modelClass, so a request for
                // ViewModel itself matches whichever entry comes first.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // With neither an exact nor a compatible key, creation fails instead of returning null.
        if (creator == null) {
            throw IllegalStateException("Unknown model class: $modelClass")
        }
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
