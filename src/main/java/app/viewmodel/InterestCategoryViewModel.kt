/*
 * Holds one interest category for binding, with observable expanded, edit-mode and selected-id
 * state seeded from the constructor.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.model.InterestsObject2
import javax.inject.Inject

class InterestCategoryViewModel @Inject constructor(val data: InterestsObject2.Category2, selectedAtStart: List<String>, isEditMode: Boolean): ViewModel() {
	private var isExpanded = ObservableBoolean(true)
	private var selectedInterests = ObservableField<List<String>>()
	private var isEditMode = ObservableBoolean(isEditMode)


	init {
		selectedInterests.set(selectedAtStart)
	}

	val expanded: ObservableBoolean
		get() = isExpanded

	val selectedField: ObservableField<List<String>>
		get() = selectedInterests


	val selectedInterests1: List<String>
		get() {
			// Returns this category's ids in category order that are found in the selected field,
			// with a null field counting as empty. For example, interests a, b, c with field [c,
			// x, a] give [a, c].
			val selected = data.interests.filter { (selectedInterests.get() ?: emptyList()).contains(it.id) }.map { it.id }
			return selected
		}

	fun isEditMode() : ObservableBoolean {
		return isEditMode
	}


}
