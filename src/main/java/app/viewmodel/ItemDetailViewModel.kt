/*
 * Exposes one Transportation entry unchanged to a detail view.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.model.TransportationList

class ItemDetailViewModel(private val data: TransportationList.Transportation) : ViewModel() {

	fun getItem() = data
}
