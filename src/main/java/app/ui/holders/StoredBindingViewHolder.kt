/*
 * Binds a header row to a gallery view model and keeps the binding from the last bind in a field;
 * rootView is public.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemHeaderBinding
import app.menu.GalleryViewModel

class StoredBindingViewHolder(view:View): BaseBindingViewHolder<GalleryViewModel>(view) {


    val rootView : View = view

    private var binding: ItemHeaderBinding? = null


    override fun bind(item: GalleryViewModel) {
        binding = rootView.let { DataBindingUtil.bind<ItemHeaderBinding>(it) }
        binding?.setItem(item)
    }

}
