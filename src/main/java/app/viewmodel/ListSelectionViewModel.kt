package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ImageModule2
import javax.inject.Inject

/**
 * isEnabled is a plain field, so observers see only items and selectedItem.
 */
class ListSelectionViewModel @Inject constructor() : ViewModel() {
    val items = MutableLiveData<List<ImageModule2>>()
    val selectedItem = MutableLiveData<ImageModule2>()
    var isEnabled = false
}
