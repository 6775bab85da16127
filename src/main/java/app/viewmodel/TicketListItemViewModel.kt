/*
 * Home-module list item backed by an ImageLinkOutModule; it follows the same pattern as
 * SubtitledItemViewModel, but its id is built from the link and the image.
 */
package app.viewmodel

import app.model.ImageLinkOutModule
import app.ui.adapter.ItemTypeMapper
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class TicketListItemViewModel @Inject constructor(
    private val data: ImageLinkOutModule
) : BaseHomeModuleViewModel() {

    override fun isSameItem(viewModel: ListItem): Boolean {
        // Items of any other class never count as the same item.
        if (viewModel is TicketListItemViewModel) {
            return viewModel.data == this.data
        }
        return false
    }

    /**
     * The id is derived from both extUrl and src through hashStrings.
     */
    override val itemId: Long get() = hashStrings(data.extUrl, data.src)

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        // The mapper chooses the layout from the module itself.
        return typesFactory.typeForView(data)
    }

    val item get() = data

    /**
     * True when the module has a sponsorship logo image.
     */
    fun hasTitle(): Boolean = data.sponsorshipLogoImg.isNotEmpty()
}
