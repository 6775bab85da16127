/*
 * Binds a HeaderModuleViewModel into an article-module layout. Taps go to a HomeEventListener,
 * which may be null.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.callback.HomeEventListener
import app.databinding.ItemArticleModuleMinimizedBinding
import app.viewmodel.HeaderModuleViewModel

class ModuleHolder(private val view: View,
                   private val moduleCallBacker: HomeEventListener?): BaseBindingViewHolder<HeaderModuleViewModel>(view) {

    override fun bind(item: HeaderModuleViewModel) {
        // The cast below requires an ItemArticleModuleMinimizedBinding layout. Any other binding, or null, throws.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)

        (binding as ItemArticleModuleMinimizedBinding).run {
            data = item
            // Taps on the container and on the divider both reach showArticleModule with
            // item.view, so either area opens the same module.
            container.setOnClickListener { onModuleClick(item, it) }
            divider.setOnClickListener { onModuleActionClick(item, it) }
        }
    }

    /**
     * With a null listener the tap is ignored. The tapped view is not used.
     */
    private fun onModuleClick(item: HeaderModuleViewModel, view: View) {
        moduleCallBacker?.showArticleModule(item.view)
    }

    private fun onModuleActionClick(item: HeaderModuleViewModel, view: View) {
        moduleCallBacker?.showArticleModule(item.view)
    }
}
