/*
 * Pages through image URLs two at a time. Each page inflates a frame with a primary and a
 * secondary slot, and Glide loads into each slot. A slot with no URL is made INVISIBLE, so it
 * keeps its space in the layout. The returned root view serves as the page key, which
 * isViewFromObject compares and destroyItem removes.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ImageFrameBinding
import com.bumptech.glide.Glide
import com.belravel.nba.warriors.R

class ParkingGalleryPagerAdapter constructor(data: List<String>) : PagerAdapter() {

    private val imageUrls: List<String> = data

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val binding: ImageFrameBinding = DataBindingUtil.inflate(inflater, R.layout.parking_garage_gallery_item, container, false)
        binding.imageModel = this
        // Page p shows the URLs at indices 2p and 2p+1. For example, with 5 URLs, page 2 gets
        // index 4 as its primary and no secondary.
        val primaryImage = imageUrls.getOrNull(position * 2)
        val secondaryImage = imageUrls.getOrNull((position * 2) + 1)
        if (primaryImage != null) {
            Glide.with(container).load(primaryImage).into(binding.primaryImage)
        } else {
            binding.primaryFrame.visibility = View.INVISIBLE
        }
        if (secondaryImage != null) {
            Glide.with(container).load(secondaryImage).into(binding.secondaryImage)
        } else {
            binding.secondaryFrame.visibility = View.INVISIBLE
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * This rounds size/2 up. For example, 5 URLs give 2+1 = 3 pages, 4 give 2, and 0 give none.
     */
    override fun getCount(): Int = imageUrls.size / 2 + (imageUrls.size%2)

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

}
