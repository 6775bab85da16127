/*
 * Wraps a PromotionImage as a home-module list item. Two items match when both wrap equal data,
 * the id hashes a fixed label with the content id, and the view type comes from the mapper.
 */
package app.viewmodel

import app.model.PromotionImage
import app.ui.adapter.ItemTypeMapper
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class PromotionImageViewModel
    @Inject
    constructor(val data: PromotionImage) : BaseHomeModuleViewModel() {
        override fun isSameItem(viewModel: ListItem): Boolean = viewModel is PromotionImageViewModel && viewModel.data == data

        override val itemId: Long get() = hashStrings("PromotionImage", data.contentId)

        override fun getViewType(typesFactory: ItemTypeMapper): Int = typesFactory.typeForView(data)
    }
