/*
 * Wraps an image gallery module as a home list item; two items match when their data is equal, and
 * the view type comes from the mapper passed in.
 */
package app.viewmodel

import app.model.ImageGalleryModuleObject
import app.ui.adapter.ItemTypeMapper
import app.util.randomLong
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class HomeModuleItem @Inject constructor(val data: ImageGalleryModuleObject) : BaseHomeModuleViewModel() {
    override fun isSameItem(viewModel: ListItem): Boolean {
        return (viewModel is HomeModuleItem) && viewModel.data == data
    }

    /**
     * A new random value is produced on every read, so the id is not stable between reads.
     */
    override val itemId: Long get() {
        return randomLong()
    }

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForView(data)
    }

    fun hasDescription(): Boolean {
        return data.sponsorLogoImage.isNotEmpty()
    }
}
