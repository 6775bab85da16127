package diff

import androidx.recyclerview.widget.DiffUtil
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel

/**
 * Compares home modules as DiffCallback does: by item id, then by isSameItem.
 */
class ModuleItemCallback : DiffUtil.ItemCallback<BaseHomeModuleViewModel>() {
    override fun areItemsTheSame(oldItem: BaseHomeModuleViewModel, newItem: BaseHomeModuleViewModel): Boolean =
        oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: BaseHomeModuleViewModel, newItem: BaseHomeModuleViewModel): Boolean =
        oldItem.isSameItem(newItem)
}
