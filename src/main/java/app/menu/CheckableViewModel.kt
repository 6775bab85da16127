/*
 * A selectable list row holding a string value and two checked flags. setTemporalCheckedAndNotify
 * updates the temporal flag and posts it to checkedLiveData, which starts at false. Changing
 * isChecked notifies no observer.
 */
package app.menu

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import model.ListItem

class CheckableViewModel @Inject constructor(
    private val recyclerID: Long,
    val data: String,
    var isChecked: Boolean,
    var isTemporalChecked: Boolean,
    val type: String
) : ListItem() {
    val checkedLiveData = MutableLiveData(false)

    fun setTemporalCheckedAndNotify(check: Boolean) {
        isTemporalChecked = check
        checkedLiveData.postValue(check)
    }

    /**
     * Rows match on the data string alone, so two rows with the same text count as the same item
     * even if their IDs or type differ.
     */
    override fun isSameItem(viewModel: ListItem): Boolean =
        viewModel is CheckableViewModel && viewModel.data == data

    override val itemId: Long get() = recyclerID
}
