/*
 * Holds one donation record, rewrites its date into a display header when constructed, and picks a
 * success message for its step count from a distance-message list, publishing the result through
 * messageLiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.Resource
import app.model.PrideDistanceListObject
import app.model.PrideDonationsObject
import app.util.formatZoned
import app.util.parseZonedDateTime
import javax.inject.Inject

class DistanceMessageViewModel @Inject constructor(
    val data: PrideDonationsObject.Donation
) : ViewModel() {
    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    init {
        loadDateHeader()
    }

    /**
     * Takes the first entry whose steps threshold the donation's steps meet or exceed, so list
     * order decides the winner. A missing list, no match, or a null or empty message all fall back
     * to the fixed text. For example, 5000 steps against thresholds 10000 then 3000 picks the 3000
     * entry.
     */
    fun updateDistanceMessage(distanceMessageList: MutableLiveData<Resource<PrideDistanceListObject>>) {
        (distanceMessageList.value?.data?.distanceMessageList?.firstOrNull { item ->
            data.steps >= item.steps
        }?.successMessage.let { if (it.isNullOrEmpty()) "You’re Unstoppable" else it })
            .also { messageLiveData.postValue(it) }
    }

    /**
     * Overwrites data.date in place with the weekday name, short month and two-digit day, and is
     * called once from init.
     */
    private fun loadDateHeader() {
        val formattedDate = parseZonedDateTime(data.date).formatZoned("EEEE, MMM dd")
        data.date = formattedDate
    }
}
