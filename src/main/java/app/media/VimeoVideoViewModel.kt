/*
 * List-item view model for a VimeoVideoModuleObject, identified by hashStrings over a "VimeoVideo"
 * prefix and the event id. requestToken hands the module to the optional fetchToken callback.
 */
package app.media

import app.model.VimeoVideoModuleObject
import app.ui.adapter.ItemTypeMapper
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class VimeoVideoViewModel @Inject constructor(val view: VimeoVideoModuleObject, private val fetchToken: ((VimeoVideoModuleObject) -> Unit)?) : BaseHomeModuleViewModel() {

    override fun isSameItem(viewModel: ListItem) = viewModel is VimeoVideoViewModel && viewModel.view == view

    override val itemId: Long get() = hashStrings("VimeoVideo", view.eventId.toString())

    override fun getViewType(typesFactory: ItemTypeMapper) = typesFactory.typeForData(view)

    /**
     * Does nothing when no callback was supplied.
     */
    fun requestToken() {
        fetchToken?.invoke(view)
    }
}
