/*
 * Builds one carousel page per item for a ViewPager, each from page_large_gallery. instantiateItem
 * inflates the page, fills it through bindItem and adds it to the container. It returns the view
 * itself as the page key, which isViewFromObject compares and destroyItem removes. Article, image,
 * video and gallery items each feed their own fields into the page, and a tap on the hero image
 * reports the item to the listener from setOnItemClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.model.ArticleModuleObject
import app.model.ImageGalleryModuleObject
import app.model.ImageModule
import app.model.VideoModule
import com.bumptech.glide.Glide
import com.belravel.nba.warriors.R

class GalleryPagerAdapter (
    list: List<Any>
): PagerAdapter(){
    private val items: List<Any> = list
    /**
     * Read when the image is tapped, not when the page is built, so a listener set or cleared
     * later still applies to pages already shown.
     */
    private var itemClickListener: ((Any) -> Unit)? = null

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Any type outside the four known ones gets the group-photo icon, the same as a gallery.
     */
    private fun getImageResId(type: Any): Int {
        return when {
            type is ArticleModuleObject -> R.drawable.ic_gswapp_document_article
            type is ImageModule -> R.drawable.ic_gswapp_document_photo_single
            type is VideoModule -> R.drawable.ic_small_video_play_button
            type is ImageGalleryModuleObject -> R.drawable.ic_gswapp_document_photo_group
            else -> R.drawable.ic_gswapp_document_photo_group
        }
    }



    private fun bindItem(item: Any,view: View?){
        // The fields start blank, so any value a type does not set stays blank: videos and
        // galleries leave the description empty, and unknown items leave all three empty.
        var url = ""
        var name = ""
        var description = ""
        if(view!=null){
            val imageView =  view.findViewById<ImageView>(R.id.image_hero_img)
            val icon = view.findViewById<ImageView>(R.id.imageMediaIcon)
            val textName  = view.findViewById<TextView>(R.id.textCarouselName)
            val textDescription  =  view.findViewById<TextView>(R.id.textCarouselDescription)
            val textDetails = view.findViewById<TextView>(R.id.textCarouselDetails)
            when(item){
                is ArticleModuleObject -> {
                    url = item.bgImageUrl
                    description = item.subtitle
                    name = item.title
                }
                is ImageModule -> {
                    url = item.src
                    description = item.photoCredit
                    name = item.caption
                }
                is VideoModule ->{
                    url = item.heroImgUrl
                    name = item.title
                }
                is ImageGalleryModuleObject -> {
                    url = item.openingImage
                    name = item.imageTitle
                }
            }
            textName.text = name
            textDescription.text = description
            textDetails.text = ""
            Glide.with(imageView.context)
                .load(url)
                .into(imageView)
            // Does nothing while no listener is set; the item captured here is the one this page
            // was built for.
            imageView.setOnClickListener {
                it?.context?.let{
                    itemClickListener?.let{listener ->
                        listener.invoke(item)
                    }
                }
            }
            icon.setImageResource(getImageResId(item))
        }
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(collection.context).inflate(R.layout.page_large_gallery,collection, false)
        val item = items[position]
        bindItem(item, view)
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }
    fun setOnItemClickListener(listener: ((Any) -> Unit)?) {
        itemClickListener = listener
    }
}
