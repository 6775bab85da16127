package app.viewmodel

import app.ui.adapter.TypeFactory
import app.util.randomLong
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

open class HomeModuleItemViewModel @Inject constructor(private val data: Any) : BaseHomeModuleViewModel() {
    /**
     * Every item counts as the same item.
     */
    override fun isSameItem(viewModel: ListItem): Boolean = true

    /**
     * A new random id is returned on every call.
     */
    override fun getItemId(): Long = randomLong()

    override fun getViewType(typesFactory: TypeFactory): Int {
        return 0
    }

    open val subtitle: String
        get() = ""
}
