/*
 * Static entry point for resolving instances: both resolve functions turn the Java Class into its
 * Kotlin class and forward the optional qualifier and lazily built parameters to the default
 * ResolutionContext unchanged.
 */
package locator

import qualifier.Qualifier
import container.ContextHolder
import resolution.ResolutionContext
import parameter.ParametersHolder

object ServiceLocator {

    @JvmStatic
    @JvmOverloads
    fun <T> resolve(clazz: Class<*>, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): T {
        return context.resolve(clazz.kotlin, qualifier, parameters)
    }

    @JvmStatic
    @JvmOverloads
    fun <T> resolveScoped(clazz: Class<*>, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): T {
        return context.resolveScoped(clazz.kotlin, qualifier, parameters)
    }

    /**
     * Fetched from ContextHolder on every access rather than cached, so each resolve call uses
     * whatever default context is current at that moment.
     */
    val context: ResolutionContext
        @JvmStatic
        get() = ContextHolder.defaultContext().get()
}
