/*
 * Holds rows for MelmeTixWidgetHolder<T> items of any T; binding a row looks up or creates the
 * view's PlainViewBinding.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PlainViewBinding
import app.tickets.MelmeTixWidgetHolder

/**
 * T only parameterises the item type MelmeTixWidgetHolder<T>.
 */
class GenericListHolder<T>(private val view: View) : BaseBindingViewHolder<MelmeTixWidgetHolder<T>>(view) {

    override fun bind(item: MelmeTixWidgetHolder<T>) {
        val binding: PlainViewBinding? = DataBindingUtil.bind(view)
    }
}
