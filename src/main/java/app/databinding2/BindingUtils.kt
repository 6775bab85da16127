package app.databinding2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates one bound layout per list item into a [ViewGroup], for [LayoutListChangeCallback]. */
internal object BindingUtils {

    /** The variable id each item layout binds its item to. */
    private const val ITEM_VARIABLE = 15

    /** Removes every child of [container], then inflates one [layoutId] per item of [items]. */
    fun rebuildItems(container: ViewGroup, layoutId: Int, items: List<*>?) {
        container.removeAllViews()
        if (layoutId == 0 || items == null) return
        val inflater = LayoutInflater.from(container.context)
        for (item in items) {
            container.addView(inflateItem(inflater, container, layoutId, item).root)
        }
    }

    /** Throws when [container] already holds views that no item layout made. */
    fun validateContainer(container: ViewGroup) {
        for (i in 0 until container.childCount) {
            checkNotNull(DataBindingUtil.getBinding<ViewDataBinding>(container.getChildAt(i))) {
                "Children of a bound list container must all come from its item layout"
            }
        }
    }

    fun inflateItem(inflater: LayoutInflater, container: ViewGroup, layoutId: Int, item: Any?): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        binding.setVariable(ITEM_VARIABLE, item)
        return binding
    }
}
