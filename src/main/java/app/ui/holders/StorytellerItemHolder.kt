/*
 * Binds a StorytellerItemViewModel to a clips row. The item gets the delete action stored by
 * onDelete, and clipsRow gets the item as its delegate plus a light-style configuration for the
 * item's collection. Clips reload when item.refresh is true, and the binding's view model is set
 * last.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.DeleteCallback
import app.databinding.StorytellerClipsBinding
import logging.Logger2
import app.data3.stringOrEmpty
import com.daltafen.ui.viewmodel.StorytellerItemViewModel
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.list.StorytellerClipsView

class StorytellerItemHolder(private val view: View) : BaseBindingViewHolder<StorytellerItemViewModel>(view), DeleteCallback {

    /**
     * Set by onDelete; bind reads it first, so onDelete has to run before the first bind or the
     * lateinit read throws.
     */
    private lateinit var deleteStorytellerItem: Function0<Unit>

    override fun bind(item: StorytellerItemViewModel) {
        item.deleteItem = deleteStorytellerItem
        // Both branches run the same steps, so "row" and any other layout bind identically.
        if (item.data.layout == "row") {
            DataBindingUtil.bind<StorytellerClipsBinding?>(view)?.let { binding ->
                binding?.clipsRow?.delegate = item
                // The configuration is rebuilt on every bind from item.data.collection, converted
                // with stringOrEmpty.
                binding?.clipsRow?.configuration =
                    StorytellerClipsView.ListConfiguration(uiStyle = StorytellerListViewStyle.LIGHT, collection = item.data.collection.stringOrEmpty())

                // reloadData and the log line run only when item.refresh is true, while the
                // delegate and configuration are set on every bind.
                if (item.refresh) {
                    binding?.clipsRow?.reloadData()
                    Logger2.tag("StorytellerSDK").log("Storyteller clips from ${item.data.collection} loading.")
                }
                binding.viewModel = item
            }
        } else {
            DataBindingUtil.bind<StorytellerClipsBinding?>(view)?.let { binding ->
                binding?.clipsRow?.delegate = item
                binding?.clipsRow?.configuration =
                    StorytellerClipsView.ListConfiguration(uiStyle = StorytellerListViewStyle.LIGHT, collection = item.data.collection.stringOrEmpty())
                if (item.refresh) {
                    binding?.clipsRow?.reloadData()
                    Logger2.tag("StorytellerSDK").log("Storyteller clips from ${item.data.collection} loading.")
                }
                binding.viewModel = item
            }
        }
    }

    /**
     * Stores the deletion action that the next bind hands to the item as deleteItem.
     */
    override fun onDelete(delete: Function0<Unit>) {
        deleteStorytellerItem = delete
    }
}
