package app.viewmodel

import app.model.PromotionImage
import app.ui.adapter.TypeFactory
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class PromotionImageViewModel
    @Inject
    constructor(val data: PromotionImage) : BaseHomeModuleViewModel() {
        // Equality compares the whole data, but the item id depends only on contentId.
        override fun isSameItem(viewModel: ListItem): Boolean = viewModel is PromotionImageViewModel && viewModel.data == data

        override fun getItemId(): Long = "PromotionImage".hashStrings(data.contentId)

        override fun getLayoutType(typesFactory: TypeFactory): Int = typesFactory.typeForView(data)
    }
