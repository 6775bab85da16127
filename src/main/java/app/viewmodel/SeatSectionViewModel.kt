/*
 * Validates a typed seat section number against the current one and saves or skips the choice
 * through SelectSeatSection. Text in sectionInput is parsed each time sectionValidLiveData
 * changes, which the mediator forwards only while sectionSource is observed. The parsed number
 * becomes selectedSection, and selectionValid holds only when the validity flag is true and the
 * number differs from seatSection. saveSection or resetSection then runs the use case, and the
 * shared observer posts selectedSection or the error to sectionResultLiveData.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.usecase2.SelectSeatSection
import com.daltafen.domain.model.SeatSectionObject
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableCompletableObserver

class SeatSectionViewModel @Inject constructor(private val setSeatSection: SelectSeatSection) : BaseViewModel() {

    /**
     * input
     * */
    var sectionName: String? = null
    /**
     * Zero means no current section, so start leaves the input empty.
     */
    var seatSection: Int = 0
    val sectionInput = MutableLiveData<String>("")
    val sectionSource = MediatorLiveData<Unit>()
    val sectionValidLiveData = MutableLiveData<Boolean>(false)
    var selectedSection = 0 // last section number parsed from sectionInput
        private set

    val selectionValid = ObservableBoolean(false)

    init {
        sectionSource.addSource(sectionValidLiveData) {
            updateSelectionValid(it)
        }
    }

    private fun updateSelectionValid(valid : Boolean) {
        // With seatSection 12, input "15" and valid true, selectedSection becomes 15 and
        // selectionValid true; input "12" gives false, and non-numeric text keeps the last parsed
        // selectedSection.
        sectionInput.value?.toIntOrNull().let { selected ->
            if (selected != null) {
                selectedSection = selected
                selectionValid.set(valid && selectedSection != seatSection)
            } else {
                selectionValid.set(false)
            }
        }
    }
    /**
     * output
     * */
    var sectionResultLiveData = MutableLiveData<Resource<Int>>()


    inner class SeatSectionObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            sectionResultLiveData.postValue(Resource.success(selectedSection))
        }

        override fun onError(e: Throwable) {
            sectionResultLiveData.postValue(Resource.error(e))
        }
    }


    override fun start() {
        if (seatSection != 0) {
            sectionInput.postValue(seatSection.toString())
        }
    }


    fun resetSection(){
        // Because selectedSection is set back to seatSection, a successful skip reports the
        // current section although the request sends 0 with SKIPPED.
        selectedSection = seatSection
        setSeatSection.execute(SeatSectionObserver(), SelectSeatSection.Params(0, SeatSectionObject.Status.SKIPPED))
    }

    fun saveSection() {
        setSeatSection.execute(SeatSectionObserver(), SelectSeatSection.Params(selectedSection, SeatSectionObject.Status.FROM_USER_INPUT))
    }

}
