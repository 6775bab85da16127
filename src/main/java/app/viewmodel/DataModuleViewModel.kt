/*
 * Wraps an ArticleContent.Twitter item as a home-module list row. The mapper picks its view type
 * from the data, and two rows match when their data is equal.
 */
package app.viewmodel

import app.model.ArticleContent
import app.ui.adapter.ItemTypeMapper
import app.util.randomLong
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class DataModuleViewModel @Inject constructor(val data: ArticleContent.Twitter)
	: BaseHomeModuleViewModel() {

	override fun isSameItem(viewModel: ListItem): Boolean {
		return viewModel is DataModuleViewModel && viewModel.data == data
	}

	override val itemId: Long get() = randomLong()

	override fun getViewType(typesFactory: ItemTypeMapper): Int {
		return typesFactory.typeForData(data)
	}
}
