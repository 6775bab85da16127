/*
 * Wraps one VenueLocation as a Checkable list item whose checked state lives in LiveData, so
 * observers see every change; isChecked reads that value through booleanOrFalse, and toggle writes
 * back its inverse.
 */
package app.viewmodel

import android.widget.Checkable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.booleanOrFalse
import com.daltafen.domain.model.RestaurantDetailsObject.VenueLocation

class VenueLocationViewModel(data: VenueLocation) : ViewModel(), Checkable {
    val restaurantDetails: VenueLocation = data
    var checkedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun isChecked(): Boolean {
        return checkedLiveData.value.booleanOrFalse()
    }

    /**
     * Uses setValue, so setChecked and toggle must be called on the main thread.
     */
    override fun setChecked(checked: Boolean) {
        checkedLiveData.value = checked
    }

    override fun toggle() {
        checkedLiveData.value = !isChecked
    }

}
