/*
 * Holds a single-shot Unit event; start does nothing.
 */
package app.viewmodel

import app.location.SingleEventLiveData
import javax.inject.Inject
import model.BaseViewModel

class EventViewModel @Inject constructor(

) : BaseViewModel() {

    val event = SingleEventLiveData<Unit>()

    override fun start() {}

}
