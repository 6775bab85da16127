/*
 * Home-module list item backed by an ImageModule; its equality, id and view type all come from
 * that module.
 */
package app.viewmodel

import app.model.ImageModule
import app.ui.adapter.ItemTypeMapper
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class SubtitledItemViewModel @Inject constructor(
    private val data: ImageModule
) : BaseHomeModuleViewModel() {

    override fun isSameItem(viewModel: ListItem): Boolean {
        // Items of any other class never count as the same item.
        if (viewModel is SubtitledItemViewModel) {
            return viewModel.data == this.data
        }
        return false
    }

    /**
     * The id comes from the image src alone, so modules that share a src share an id.
     */
    override val itemId: Long get() = data.src.hashCode().toLong()

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        // The mapper chooses the layout from the module itself.
        return typesFactory.typeForView(data)
    }

    val item get() = data

    /**
     * True when the module has a sponsorship logo image.
     */
    fun hasSubtitle(): Boolean = data.sponsorshipLogoImg.isNotEmpty()
}
