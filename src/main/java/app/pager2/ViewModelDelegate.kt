/*
 * Resolves StoryPagerViewModel for a fragment by asking the hosting activity, then each ancestor
 * fragment, for a ViewModelProvider2 that returns a non-null model. Because it is a property
 * delegate, the whole lookup runs again on every read of the property.
 */
package app.pager2

import androidx.fragment.app.Fragment
import app.inject.ViewModelProvider2
import com.torsano.ui.pager.StoryPagerViewModel
import java.lang.InstantiationException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewModelDelegate : ReadOnlyProperty<Fragment, StoryPagerViewModel> {

    // Asks the hosting activity first, then each parent fragment in turn
    override fun getValue(thisRef: Fragment, property: KProperty<*>): StoryPagerViewModel {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val activity = thisRef.requireActivity()
        if (activity is ViewModelProvider2) {
            // A null result is not final; the search continues up the fragment chain.
            val model = activity.createViewModel(StoryPagerViewModel::class.java) as StoryPagerViewModel?
            if (model != null) {
                return model
            }
        }
        var fragment: Fragment = thisRef
        while (true) {
            // When the root fragment is passed without any provider returning a model, the lookup
            // throws InstantiationException.
            fragment = fragment.parentFragment
                ?: throw InstantiationException("Unable to provide viewmodel of class ${StoryPagerViewModel::class.java}")
            if (fragment is ViewModelProvider2) {
                val model = fragment.createViewModel(StoryPagerViewModel::class.java) as StoryPagerViewModel?
                if (model != null) {
                    return model
                }
            }
        }
    }
}
