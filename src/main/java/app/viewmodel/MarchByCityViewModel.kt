/*
 * Holds the GetAccountStatus use case and a private result holder for MarchByCityObject, and
 * disposes the use case after the base cleanup in onCleared.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.MarchByCityObject
import app.usecase2.GetAccountStatus
import javax.inject.Inject
import model.BaseViewModel

class MarchByCityViewModel @Inject constructor(
    private val marchByCity : GetAccountStatus
) : BaseViewModel() {

    private val resultLiveData = MutableLiveData<Resource<MarchByCityObject>>()

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops the use case's pending work once the view model is cleared.
        marchByCity.dispose()
    }

    override fun start() {
        TODO("not implemented")
    }
}
