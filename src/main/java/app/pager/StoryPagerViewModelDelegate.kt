/*
 * Property delegate that finds a StoryPagerViewModel for a fragment. It asks the activity first,
 * then each ancestor fragment that implements ViewModelProvider2, and the first non-null
 * createViewModel result wins. Nothing is cached, so the lookup runs on every property read.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.inject.ViewModelProvider2
import com.torsano.ui.pager.StoryPagerViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class StoryPagerViewModelDelegate : ReadOnlyProperty<Any, StoryPagerViewModel> {
    override fun getValue(thisRef: Any, property: KProperty<*>): StoryPagerViewModel {

        // The delegating object must be a Fragment; any other owner fails this cast.
        var ref = thisRef as Fragment
        var viewModel: ViewModel?

        // 1) First look to the view model provided by the Activity:
        val activity = ref.requireActivity()
        if(activity is ViewModelProvider2) {
            viewModel = activity.createViewModel(StoryPagerViewModel::class.java)
            if(viewModel != null) {
                return viewModel as StoryPagerViewModel
            }
        }

        // 2) Walk up the fragment hierarchy until a parent fragment
        // provides the view model:
        while(true) {
            ref = ref.parentFragment ?: break
            if(ref is ViewModelProvider2) {
                viewModel = ref.createViewModel(StoryPagerViewModel::class.java)
                if(viewModel != null) {
                    return viewModel as StoryPagerViewModel
                }
            }
        }

        // Reached when neither the activity nor any ancestor supplied the view model.
        throw InstantiationException(
            "Unable to provide viewmodel of class ${StoryPagerViewModel::class.java}"
        )
    }
}
