/*
 * List-item view model for a VideoModule with a loading LiveData flag. Its id is hashStrings over
 * the "Video" prefix and the url, its view type comes from typeForView, and hasUrl is true when
 * sponsorshipLogoImg is non-empty.
 */
package app.media

import androidx.lifecycle.MutableLiveData
import app.model.VideoModule
import app.ui.adapter.ItemTypeMapper
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class VideoModuleViewModel @Inject constructor(val view: VideoModule) : BaseHomeModuleViewModel() {
    val loading = MutableLiveData<Boolean>()

    override fun isSameItem(viewModel: ListItem) = viewModel is VideoModuleViewModel && viewModel.view == view

    override val itemId: Long get() = hashStrings("Video", view.url)

    override fun getViewType(typesFactory: ItemTypeMapper) = typesFactory.typeForView(view)

    fun hasUrl() = view.sponsorshipLogoImg.isNotEmpty()
}
