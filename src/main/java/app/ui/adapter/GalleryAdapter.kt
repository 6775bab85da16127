/*
 * Shows a list of ImageModule images in gallery_image_view rows, binding each row through data
 * binding to its src URL. Every image shares one no-argument click listener, so a click doesn't
 * tell the caller which image was tapped.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScaleBaseBinding
import app.model.ImageModule
import com.belravel.nba.warriors.R

class GalleryAdapter(private val list: List<ImageModule>, private val clickListener: () -> Unit) :
    RecyclerView.Adapter<GalleryAdapter.ImageViewHolder>() {
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // If the row's view has no data binding, bind returns null and the row is left unbound.
        DataBindingUtil.bind<ScaleBaseBinding>(holder.itemView)?.let {
            it.setImageUrl(list[position].src)
            // Rows are reused between positions, so the image view is reset on every bind and
            // state from a previous image does not carry over.
            it.imageView.resetScaleAndCenter()
            it.imageView.setOnClickListener { clickListener() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.gallery_image_view, parent, false
            )
        )
    }

    override fun getItemCount() = list.size

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
