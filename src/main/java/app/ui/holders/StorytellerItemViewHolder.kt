/*
 * Binds a stories grid row. Each bind first writes the stored delete callback into the item. It
 * then makes the item the grid's delegate, gives the grid a light-style configuration built from
 * the item's categories, and sets the item as the binding's view model. When the item's refresh
 * flag is set, it also reloads the grid and logs a message. onDelete, from DeleteCallback, is the
 * only place that supplies the callback, so it has to be called before bind.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.DeleteCallback
import app.databinding.StorytellerGridBinding
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.ui.viewmodel.StorytellerItemViewModel
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.list.StorytellerStoriesView
import logging.Logger2

class StorytellerItemViewHolder(private val view: View) : BaseBindingViewHolder<StorytellerItemViewModel>(view), DeleteCallback {
    /**
     * Set only through onDelete. bind reads it, so onDelete must run before the first bind, or
     * the lateinit read throws.
     */
    private lateinit var deleteStorytellerItem: () -> Unit
    override fun bind(item: StorytellerItemViewModel) {
        // apply changes the passed item itself, so listItemViewModel and item are the same object,
        // and the caller's view model keeps the delete callback.
        val listItemViewModel: StorytellerItemViewModel = item.apply {
            this.deleteItem = deleteStorytellerItem
        }
		
		
        // The check is exact and case-sensitive: "Row" or " row" take the else branch.
        if (listItemViewModel.data.layout == "row") {
            DataBindingUtil.bind<StorytellerGridBinding>(view).apply {
                this?.gridView?.delegate = listItemViewModel
                this?.gridView?.configuration = StorytellerStoriesView.ListConfiguration(
                        uiStyle = StorytellerListViewStyle.LIGHT,
                        categories = listItemViewModel.data.categories.listOrEmpty()
                )

                // The grid is reloaded only when refresh is true. The log names the first
                // category, e.g. categories ["home"] gives "Storyteller stories from home
                // loading."; null or empty categories print "null".
                if (listItemViewModel.refresh) {
                    this?.gridView?.reloadData()
                    Logger2.tag("StorytellerSDK").log("Storyteller stories from " + listItemViewModel.data.categories?.firstOrNull()
                            + " loading.") 
                }
				
                // The view model is set after the grid is configured and any reload has started.
                this?.viewModel = item
            }
        } else {
            // Layouts other than "row" bind the same grid binding with the same delegate,
            // configuration and refresh steps.
            DataBindingUtil.bind<StorytellerGridBinding>(view).apply {
                this?.gridView?.delegate = listItemViewModel
                this?.gridView?.configuration = StorytellerStoriesView.ListConfiguration(
                        uiStyle = StorytellerListViewStyle.LIGHT,
                        categories = listItemViewModel.data.categories.listOrEmpty()
                )

                if (listItemViewModel.refresh) {
                    this?.gridView?.reloadData()
                    Logger2.tag("StorytellerSDK").log("Storyteller stories from " +
                            listItemViewModel.data.categories?.firstOrNull() +
                            " loading.") 
                }
                this?.viewModel = item
            }
        }
    }

    /**
     * Calling onDelete again replaces the stored callback. An item only picks up the new callback
     * on its next bind, since bind copies it into the item.
     */
    override fun onDelete(delete: () -> Unit) {
        deleteStorytellerItem = delete

    }
}
