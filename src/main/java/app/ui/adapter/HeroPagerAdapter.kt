/*
 * A PagerAdapter that builds one hero card for each entry of a mixed list of module objects.
 * instantiateItem inflates a binding, fills the caption, the background image and the corner icon
 * by checking the item's runtime type, and adds the root to the pager. destroyItem removes that
 * root again. isViewFromObject compares by identity because the root view itself is the page key.
 * The click callback is read only when a card is tapped, so setOnItemClick also works for pages
 * that already exist.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.databinding.PageRelatedBigContentBinding
import app.model.ArticleModuleObject
import app.model.ImageGalleryModuleObject
import app.model.ImageModule
import app.model.VideoModule
import com.bumptech.glide.Glide
import com.belravel.nba.warriors.R

class HeroPagerAdapter(list: List<Any>) : PagerAdapter() {

    private var items: List<Any> = list
    private var onItemClick: ((item: Any?) -> Unit)? = null
    private var highlightColor = R.color.darkGrayTransparent
    /**
     * Taken once from the constructor list, and both getCount and getSize return this value.
     */
    private val count = items.size

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        // Inflated without a parent, so it is attached by hand with addView before being returned.
        val binding = PageRelatedBigContentBinding.inflate(inflater)
        val item = items[position]
        binding.captionText.text = titleOf(item)
        // highlightColor holds a color resource id, which is resolved against each page's context.
        binding.captionText.setTextColor(ContextCompat.getColor(collection.context, highlightColor))
        binding.card.setOnClickListener {
            handleClick(item, it)
        }
        loadImage(item, binding.image)
        loadIcon(item, binding.icon)
        collection.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }


    override fun getCount(): Int {
        return count
    }

    fun getSize(): Int {
        return count
    }

    private fun loadIcon(item: Any, image: ImageView){
        var resId: Int = R.drawable.ic_arrow_expand
        val size = image.resources.getDimensionPixelSize(R.dimen.dimen_18)
        val sizePlay = image.resources.getDimensionPixelSize(R.dimen.dimen_24)
        var sizeIcon = size
        // A VideoModule gets the play icon at the dimen_24 size. Every other type uses the
        // dimen_18 size, and unmatched types fall back to the expand icon.
        when(item) {
            is ImageModule -> resId = R.drawable.ic_arrow_expand
            is VideoModule -> {
                resId = R.drawable.ic_gsw_video_controls_play
                sizeIcon = sizePlay
            }
            is ImageGalleryModuleObject -> resId = R.drawable.view_thumb
            else -> resId = R.drawable.ic_arrow_expand
        }
        Glide.with(image.context)
            .load(resId)
            .override(sizeIcon, sizeIcon)
            .into(image)
    }

    private fun loadImage(item: Any, image: ImageView) {
        // url is typed Any: known types supply their image field, and any other item loads the
        // splash_screen drawable id, since Glide accepts both.
        val url   = when(item) {
            is ArticleModuleObject -> item.bgImageUrl
            is ImageModule -> item.src
            is VideoModule -> item.heroImgUrl
            is ImageGalleryModuleObject -> item.openingImage
            else -> R.drawable.splash_screen
        }
        Glide.with(image.context)
            .load(url)
            .into(image)
    }

    private fun handleClick(item: Any, view: View) {
        // Nothing happens when no callback has been set.
        if (view.context != null) {
            onItemClick?.invoke(item)
        }
    }

    private fun titleOf(item: Any) : String {
        // Unknown item types get an empty caption.
        return when(item) {
            is ArticleModuleObject -> item.title
            is ImageModule -> item.caption
            is VideoModule -> item.title
            is ImageGalleryModuleObject -> item.imageTitle
            else -> ""
        }
    }

    fun setOnItemClick(onItemClick:  ((item: Any?) -> Unit)?) {
        this.onItemClick = onItemClick
    }

}
