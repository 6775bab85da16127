/*
 * Extends the home modules adapter for article screens by choosing view holders from the view
 * type, which is a layout resource id. By-line rows get a sized holder, image modules get an
 * article-specific layout, and every other type is built by the type factory. Rows whose holders
 * implement VideoPlayerController have their player handled across scrolling. On detach the row's
 * config is saved under its layout position and the player is stopped. On attach a saved config is
 * restored, and if there is none a player is started or resumed. setData drops every saved config,
 * so restored state only applies within one list.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltafen.ui.view.adapters.HomeModulesAdapter
import com.belravel.nba.warriors.R
import javax.inject.Inject
import app.binding.VideoPlayerController
import app.callback.HomeEventListener
import app.tickets.VideoConfig
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.ModuleViewHolder
import app.ui.holders.SizedViewHolder
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel

class ArticleModulesAdapter @Inject constructor(
    items: List<BaseHomeModuleViewModel>,
    typeFactory: ItemTypeMapper,
    private val articleSize: Int,
    articleModuleCallBacker: HomeEventListener?,
    private val autoplay: Boolean) :
    HomeModulesAdapter(items, typeFactory, articleModuleCallBacker) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<BaseHomeModuleViewModel> {
        // The view type is itself a layout id, so it is inflated directly; by-line rows and
        // factory-built rows use this view.
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_article_by_line -> {
                SizedViewHolder(v, articleSize) as BaseBindingViewHolder<BaseHomeModuleViewModel>
            }
            // Image modules set aside the view inflated above and inflate the article image layout
            // instead, with the module callback attached.
            R.layout.item_hm_image_module -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_article_image_module, parent, false)
                ModuleViewHolder(view, moduleCallBacker) as BaseBindingViewHolder<BaseHomeModuleViewModel>
            }
            else -> {
                typeFactory.createViewHolder(viewType, v, moduleCallBacker) as BaseBindingViewHolder<BaseHomeModuleViewModel>
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseBindingViewHolder<BaseHomeModuleViewModel>) {
        super.onViewAttachedToWindow(holder)
        holder.layoutPosition.also { pos ->
            if (holder is VideoPlayerController) {
                // A position with no saved config gets a new player only if the holder has none; a
                // holder that already has a player just has play-when-ready set to the autoplay
                // flag.
                if (!playerStates2.containsKey(pos)) {
                    if (holder.player?.player == null) {
                        holder.startPlayer(context = holder.itemView.context.applicationContext, autoPlay = autoPlay)
                    } else {
                        holder.player?.player?.playWhenReady = autoPlay
                    }
                } else {
                    playerStates2[pos]?.let {
                        holder.initPlayer(context = holder.itemView.context.applicationContext, config = it)
                    }
                }
            }
        }
    }

    // Player state per layout position, kept while a video row is off screen
    private val playerStates2 : MutableMap<Int, VideoConfig> = mutableMapOf()

    /**
     * The config is saved by layout position before the player is stopped. Entries are cleared
     * when the data list is replaced.
     */
    override fun onViewDetachedFromWindow(holder: BaseBindingViewHolder<BaseHomeModuleViewModel>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoPlayerController) {
            (holder as VideoPlayerController).config?.let { playerStates2[holder.layoutPosition] = it }
            holder.stopPlayer(true)
        }
    }

    override fun setData(data: List<BaseHomeModuleViewModel>?) {
        // Null data is ignored, so the current list and the saved configs stay as they were.
        data?.let {
            playerStates2.clear()
            items = it
            notifyDataSetChanged()
        }
    }
}
