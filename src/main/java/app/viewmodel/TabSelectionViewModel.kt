/*
 * Holds a selected tab index for observers, starting at 1, and does nothing on start.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import model.BaseViewModel

class TabSelectionViewModel @Inject constructor() : BaseViewModel() {
	
	val selectedIndex: MutableLiveData<Int> = MutableLiveData(1)
	
	override fun start() {
	}
}
