/*
 * Holds image modules, the chosen one and an enabled flag for a selection screen to observe.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ImageModule
import javax.inject.Inject

class ListSelectionViewModel @Inject constructor() : ViewModel() {
    val items = MutableLiveData<List<ImageModule>>()
    val selectedItem = MutableLiveData<ImageModule>()
    var isEnabled = false
}
