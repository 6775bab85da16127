/*
 * Wraps an ArticleModuleObject as a home-module list row, taking identity and view type from that
 * object, with two helpers for binding.
 */
package app.viewmodel

import app.model.ArticleModuleObject
import app.ui.adapter.ItemTypeMapper
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class HeaderModuleViewModel @Inject constructor(val view: ArticleModuleObject)
	: BaseHomeModuleViewModel() {

	override  fun isSameItem(viewModel: ListItem): Boolean {
		return viewModel is HeaderModuleViewModel && viewModel.view == view
	}

	/**
	 * The id comes from the hash of contentId, so rows with equal contentId share an id.
	 */
	override val itemId: Long get() = view.contentId.hashCode().toLong()

	override fun getViewType(typesFactory: ItemTypeMapper): Int {
		return typesFactory.typeForView(view)
	}

	fun hasItems(): Boolean {
		return view.blocks.isNotEmpty()
	}

	/**
	 * True only when sponsorShipImgUrl is non-empty.
	 */
	fun hasTitle(): Boolean {
		return view.sponsorShipImgUrl.length > 0
	}
}
