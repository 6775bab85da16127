package app.databinding2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ObservableList

/**
 * Keeps the child views of a [ViewGroup] in sync with an [ObservableList],
 * inflating one layout per item.
 */
internal class LayoutListChangeCallback<T> internal constructor(
        private val container: ViewGroup,
        private var layoutId: Int
) : ObservableList.OnListChangedCallback<ObservableList<T>>() {

    /**
     * Replace the current layout id with the given layout id.
     */
    fun setLayoutId(layoutId: Int) {
        // With 0, range callbacks leave the views alone, but onChanged still rebuilds.
        this.layoutId = layoutId
    }

    override fun onChanged(items: ObservableList<T>) {
        // A full rebuild runs even when layoutId is 0, unlike the range callbacks.
        BindingUtils.rebuildItems(container, layoutId, items)
    }

    override fun onItemRangeChanged(items: ObservableList<T>, start: Int, count: Int) {
        if (layoutId == 0) {
            // LayoutId is being cleared, so don't update views.
            return
        }
        val inflater = container.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val end = start + count
        BindingUtils.validateContainer(container)
        // Covers start until start + count; for example, start 2 and count 3 replaces children 2,
        // 3 and 4.
        for (i in start until end) {
            val item = items[i]
            val binder = BindingUtils.inflateItem(inflater, container, layoutId, item)
            binder.setVariable(15, items[i])
            // Removing first keeps index i on the old child, so the new view takes its exact slot.
            container.removeViewAt(i)
            container.addView(binder.root, i)
        }
    }

    override fun onItemRangeInserted(items: ObservableList<T>, start: Int, count: Int) {
        if (layoutId == 0) {
            // LayoutId is being cleared, so don't update views.
            return
        }
        BindingUtils.validateContainer(container)
        val inflater = container.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Walks backwards and always inserts at start, so each earlier item pushes later ones
        // right and the final order matches the list.
        for (i in start + count - 1 downTo start) {
            val item = items[i]
            val binder = BindingUtils.inflateItem(inflater, container, layoutId, item)
            container.addView(binder.root, start)
        }
    }

    override fun onItemRangeMoved(items: ObservableList<T>?, fromPos: Int, toPos: Int, itemCount: Int) {
        if (layoutId == 0) {
            // LayoutId is being cleared, so don't update views.
            return
        }
        BindingUtils.validateContainer(container)
        for (i in 0 until itemCount) {
            val fromPosition = if (fromPos > toPos) fromPos + i else fromPos
            val view = container.getChildAt(fromPosition)
            container.removeViewAt(fromPosition)
            val toPosition = if (fromPos > toPos) toPos + i else toPos + itemCount - 1
            container.addView(view, toPosition)
        }
    }

    override fun onItemRangeRemoved(items: ObservableList<T>?, start: Int, count: Int) {
        if (layoutId == 0) {
            // LayoutId is being cleared, so don't update views.
            return
        }
        BindingUtils.validateContainer(container)
        // Each removal shifts the next child into start, so removing at start count times clears
        // the whole range.
        for (i in 0 until count) {
            container.removeViewAt(start)
        }
    }
}
