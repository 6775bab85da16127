package app.pager

import androidx.fragment.app.Fragment
import com.torsano.ui.pager.ClipPagerViewModel
import app.inject.ViewModelProvider2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ClipPagerViewModelDelegate : ReadOnlyProperty<Any, ClipPagerViewModel> {

    /**
     * Try to get the viewmodel from the fragment's host activity,
     * then look through the parent fragments to find the one that can
     * create the viewmodel and return it.
     */
    override fun getValue(
        thisRef: Any,
        property: KProperty<*>,
    ): ClipPagerViewModel {
        // The delegate must be used from a Fragment; any other owner throws ClassCastException.
        var fragment = thisRef as Fragment
        with(fragment.requireActivity()) {
            if (this is ViewModelProvider2) {
                val viewModel = createViewModel(ClipPagerViewModel::class.java) as ClipPagerViewModel?
                if (viewModel != null) {
                    return viewModel
                }
            }
        }
        // The activity wins over the fragments. Walks up the parents until a provider returns a
        // view model, and throws at the root if none does.
        while (true) {
            fragment = fragment.parentFragment
                ?: throw InstantiationException("Unable to provide viewmodel of class ${ClipPagerViewModel::class.java}")

            if (fragment is ViewModelProvider2) {
                val viewModel = fragment.createViewModel(ClipPagerViewModel::class.java) as ClipPagerViewModel?
                if (viewModel != null) {
                    return viewModel
                }
            }
        }
    }
}
