/*
 * Lets the fragment manager create fragments through Koin. It looks up a definition for the class
 * name in the given scope, or in the global container when no scope is given, and falls back to
 * the default reflective constructor when nothing is registered.
 */
package fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class KoinFragmentFactory(
    private val scope: Scope? = null
) : FragmentFactory(), KoinComponent {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val kotlinClass = Class.forName(className).kotlin
        val fragment = if (scope != null) {
            scope.getOrNull<Fragment>(kotlinClass)
        } else {
            getKoin().getOrNull<Fragment>(kotlinClass)
        }
        return fragment ?: super.instantiate(classLoader, className)
    }
}
