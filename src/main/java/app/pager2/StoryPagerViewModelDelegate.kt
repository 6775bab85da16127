/*
 * Resolves a StoryPagerViewModel for a fragment by asking the hosting activity first, then each
 * ancestor fragment from nearest to farthest, and throws InstantiationException when none of them
 * supplies one.
 */
package app.pager2

import androidx.fragment.app.Fragment
import app.inject.ViewModelProvider2
import com.torsano.ui.pager.StoryPagerViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class StoryPagerViewModelDelegate : ReadOnlyProperty<Fragment, StoryPagerViewModel> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): StoryPagerViewModel {
        val requestingViewModel = StoryPagerViewModel::class.java
        var fragment: Fragment? = thisRef
        // requireActivity throws if the fragment is not attached, so the property must only be
        // read while it is attached.
        val host = thisRef.requireActivity()
        // The activity gets the first chance, and a null result falls through to the fragment
        // chain instead of failing.
        if (host is ViewModelProvider2) {
            val model = (host as ViewModelProvider2).createViewModel(requestingViewModel)
            if (model != null) {
                return model as StoryPagerViewModel
            }
        }
        // Walk up the parent fragments until one of them can provide the view model.
        do {
            // The starting fragment itself is never asked; the search begins at its parent, and
            // nothing is cached between reads.
            fragment = fragment!!.parentFragment
            if (fragment == null) {
                throw InstantiationException("Unable to provide viewmodel of class $requestingViewModel")
            }
            if (fragment is ViewModelProvider2) {
                val model = (fragment as ViewModelProvider2).createViewModel(requestingViewModel)
                if (model != null) {
                    return model as StoryPagerViewModel
                }
            }
        } while (true)
    }
}
