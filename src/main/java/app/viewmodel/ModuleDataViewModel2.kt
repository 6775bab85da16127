package app.viewmodel

import app.model.ArticleContent
import app.ui.adapter.TypeFactory
import app.util.randomLong
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class ModuleDataViewModel2 @Inject constructor(
        val data: ArticleContent.Quote): BaseHomeModuleViewModel() {

    override fun isSameItem(viewModel: ListItem): Boolean =
            viewModel is ModuleDataViewModel2 && viewModel.data == data

    /**
     * A new value is returned on every call. Item identity therefore relies on isSameItem
     * comparing data.
     */
    override fun getItemId(): Long = randomLong()

    fun isSticky(): Boolean = false

    override fun typeFor(typesFactory: TypeFactory): Int = typesFactory.typeForData(data)
}
