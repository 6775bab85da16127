/*
 * Lays out items two per page in a ViewPager, so the page count is the item count halved and
 * rounded up. The first item on a page drives the title text, first icon, third image and first
 * card. The second item drives the body text, second icon, fourth image and second card. On the
 * last page of an odd-sized list the second half is hidden. Card taps pass the tapped item to the
 * listener from setOnItemClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.databinding.RelatedArticleContentBinding
import app.model.ArticleModuleObject
import app.model.ImageGalleryModuleObject
import app.model.ImageModule
import app.model.VideoModule
import com.bumptech.glide.Glide
import com.daltafen.domain.model.HighlightsObject
import com.belravel.nba.warriors.R
import kotlin.math.ceil

class HighlightsPagerAdapter(list: List<Any>): PagerAdapter() {
    private var items = list
    private var pageColor = R.color.gswPrimaryColorTwo
    private val pageCount: Int
    private var itemClickListener: ((Any) -> Unit)? = null

    init {
        // Each page shows two items
        var mod = items.size / 2.0
        // For example, five items give ceil(2.5) = 3 pages, and the last page holds only the fifth
        // item; the count is fixed here and never recomputed.
        pageCount = ceil(mod).toInt()

    }

    override fun getCount(): Int {
        return pageCount
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
    private fun getIconRes(type: Any) = when {
        type is ArticleModuleObject -> R.drawable.ic_gswapp_document_article
        type is ImageModule -> R.drawable.ic_gswapp_document_photo_single
        type is VideoModule -> R.drawable.ic_small_video_play_button
        type is ImageGalleryModuleObject -> R.drawable.ic_gswapp_document_photo_group
        else -> R.drawable.ic_gswapp_document_photo_group
    }

    private fun getTitle(item:Any ): String {
        val title =
            when (item) {
                is ArticleModuleObject -> item.title
                is ImageModule -> item.caption
                is VideoModule -> item.title
                is ImageGalleryModuleObject -> item.imageTitle
                else -> ""
            }
        return title
    }
    private fun loadImage(item:Any,image: ImageView) {
        // Unknown types load the splash drawable resource instead of a URL.
        val url =
            when (item) {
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

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val binding = RelatedArticleContentBinding.inflate(LayoutInflater.from(collection.context))
        // Page p shows items 2p and 2p+1. With five items, page 2 gets index 4 and a null second
        // item, since index 5 is past the end.
        val first=  items[position * 2]
        val second= if(position * 2 + 1>= items.size) null else items[position * 2 + 1]

        binding.titleText.text = getTitle(first)
        // With no second item, the empty string matches no branch in getTitle, so the body text is
        // blank. Likewise, the media type on the next line falls to the group icon.
        binding.bodyText.text = getTitle(second ?: "")
        binding.imageFirst.setImageResource(getIconRes(first))
        binding.imageSecond.setImageResource(getIconRes(second ?: HighlightsObject.MediaType.VIDEO))


        when{
            // INVISIBLE, unlike GONE, keeps the space the second card takes up, and clearing its
            // listener stops taps on the hidden card.
            position == pageCount - 1 && items.size % 2 != 0 -> {
                binding.bodyText.visibility = View.INVISIBLE
                binding.cardSecond.visibility = View.INVISIBLE
                binding.cardSecond.setOnClickListener(null)

            }
            else ->{
                binding.bodyText.visibility = View.VISIBLE
                binding.cardSecond.visibility = View.VISIBLE
                binding.cardSecond.setOnClickListener {
                    it?.context?.let{
                        itemClickListener?.let{listener ->
                            second?.let(listener)
                        }
                    }
                }
                second?.let { event ->
                    loadImage(event,binding.imageFourth)
                }
            }
        }
        binding.cardFirst.setOnClickListener {
            it?.context?.let{
                itemClickListener?.let{listener ->
                    listener.invoke(first)
                }
            }
        }
        loadImage(first,binding.imageThird)
        collection.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    fun setOnItemClickListener(listener: ((Any) -> Unit)?) {
        itemClickListener = listener
    }

    fun setPageColor(color: Int){
        pageColor = color

    }
}
