package com.daltafen.ui.view.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import app.binding.DeleteCallback
import app.binding.VideoPlayerController
import app.callback.HomeEventListener
import com.bumptech.glide.Glide
import com.daltafen.ui.viewmodel.StorytellerItemViewModel
import app.ui.adapter.DataReceiver
import app.ui.adapter.ItemTypeMapper
import diff.ModuleItemCallback
import app.tickets.VideoConfig
import app.ui.holders.BaseBindingViewHolder
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject

/**
 * Keeps its own items list beside the submitted list; getItem, the count and binding all read
 * items. The submitted list is diffed and its changes reported at once, on the caller's thread,
 * so the list is told of every change to items before it next lays out.
 */
open class HomeModulesAdapter @Inject constructor(
    var items: List<BaseHomeModuleViewModel>,
    val typeFactory: ItemTypeMapper,
    val moduleCallBacker: HomeEventListener? = null,
    var autoPlay: Boolean = false
) : ListAdapter<BaseHomeModuleViewModel, BaseBindingViewHolder<BaseHomeModuleViewModel>>(
    AsyncDifferConfig.Builder(ModuleItemCallback())
        .setBackgroundThreadExecutor(Runnable::run)
        .setMainThreadExecutor(Runnable::run)
        .build()
),
    DataReceiver<List<BaseHomeModuleViewModel>> {

    var context: Context? = null

    override fun getItem(position: Int): BaseHomeModuleViewModel {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long = items[position].itemId

    override fun getItemViewType(position: Int): Int =
        items[position].getViewType(typeFactory)

    /**
     * Keys are layout positions, not item ids, so a saved config stays with the slot rather than
     * the item.
     */
    private val playerStates = mutableMapOf<Int, VideoConfig>()

    override fun onBindViewHolder(holder: BaseBindingViewHolder<BaseHomeModuleViewModel>, position: Int) {
        // The delete callback removes the bound item from items where it stands then (an earlier
        // removal or a new list moves it, or takes it out), then resubmits the list, whose diff
        // reports the removal. A row's load can end while the list lays out or scrolls, when a
        // RecyclerView takes no change, so the removal runs on the main thread's next turn.
        if (holder is DeleteCallback) {
            val bound = items[position]
            holder.onDelete {
                holder.itemView.visibility = View.GONE
                Handler(Looper.getMainLooper()).post {
                    val at = items.indexOf(bound).takeIf { it >= 0 } ?: return@post
                    this.items = this.items.toMutableList().apply {
                        removeAt(at)
                    }.toList()
                    notifyItemRangeChanged(at, items.size)
                    submitList(items)
                }
            }
        }
        if (holder is VideoPlayerController) {
            holder.setPlaybackEnabled(autoPlay)
            // A saved config is restored with its autoPlay replaced by the adapter's current
            // value.
            if (playerStates.containsKey(holder.layoutPosition)) {
                val savedConfigData = playerStates[holder.layoutPosition]?.apply {
                    autoPlay = this@HomeModulesAdapter.autoPlay
                }
                holder.config = savedConfigData
            }
        }

        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<BaseHomeModuleViewModel> {
        // The view type is the layout resource of the item
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return typeFactory.createViewHolder(viewType, view, moduleCallBacker) as BaseBindingViewHolder<BaseHomeModuleViewModel>
    }

    /**
     * A null list is ignored; submitList runs before items is replaced.
     */
    override fun setData(data: List<BaseHomeModuleViewModel>?) {
        data?.let {
            submitList(data)
            this.items = data
        }
        data?.forEachIndexed { index, itemViewModel ->
            if (itemViewModel is StorytellerItemViewModel && itemViewModel.refresh) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Playback on attach follows the current autoPlay value.
     */
    override fun onViewAttachedToWindow(holder: BaseBindingViewHolder<BaseHomeModuleViewModel>) {
        super.onViewAttachedToWindow(holder)
        (holder as? VideoPlayerController)?.player?.player?.playWhenReady = autoPlay
    }

    override fun onViewDetachedFromWindow(holder: BaseBindingViewHolder<BaseHomeModuleViewModel>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoPlayerController) {
            // Saved before stopPlayer runs, so the stored config is read before the player stops.
            holder.config?.let { playerStates[holder.layoutPosition] = it }
            // The item has left the screen: keep its player state and stop the player
            holder.stopPlayer(false)
        }
    }

    override fun onViewRecycled(holder: BaseBindingViewHolder<BaseHomeModuleViewModel>) {
        super.onViewRecycled(holder)
        // Uses the application context so the clear does not depend on the activity; skipped when
        // context was never set.
        context?.let { context -> Glide.with(context.applicationContext).clear(holder.itemView) }

        (holder as? VideoPlayerController)?.stopPlayer(true)
    }
}
