/*
 * Holds picker state for one Category2: whether it is active, which interest ids are selected, and
 * whether edit mode is on.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.model.InterestsObject2.Category2
import javax.inject.Inject

class ItemPickerViewModel @Inject constructor(
    val data : Category2,
    selectedAtStart : List<String>,
    isEditMode : Boolean
) : ViewModel() {

    val active = ObservableBoolean(true)
    val selected = ObservableField<List<String>>().apply { set(selectedAtStart) }
    val editMode = ObservableBoolean(isEditMode)

    /**
     * Keeps the category's own interest order, drops selected ids the category lacks, and gives an
     * empty list for a null selection; interests a, b, c with selection [c, a, x] give [a, c].
     */
    fun selectedItems() : List<String> = mutableListOf<String>().apply item@ {
        data.interests.forEach {
            if ((selected.get() ?: emptyList()).contains(it.id)) {
                add(it.id)
            }
        }
    }

}
