/*
 * Loads the interest catalogue, splits it into per-category view models and saves the user's
 * picks. start posts LOADING and runs getInterest. On success the catalogue goes to
 * interestsLiveData, and categories is rebuilt with each category seeded from selectedChips.
 * saveInterests gathers the picks from every category and sends the whole catalogue, with
 * selection flags, through updateInterests, reporting progress on saveStatusLiveData. Both use
 * cases are disposed in onCleared.
 */
package app.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.ChipBindingAdapters.toInterestItems
import app.data2.Resource
import app.model.InterestsObject
import app.model.InterestsObject2
import app.usecase2.SaveInterests
import app.usecase2.UpdateOnboardingStatus
import app.util.booleanOrFalse
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import logging.Logger2
import model.BaseViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class InterestsViewModel @Inject constructor(private val getInterest: UpdateOnboardingStatus,private val updateInterests: SaveInterests) : BaseViewModel() {
	var searchText: String = ""
	val categories = ObservableField<List<InterestCategoryViewModel>>()
	val interestsLiveData = MutableLiveData<Resource<InterestsObject2>>()
	val selectedChips = ObservableField<List<String>>()
	val saveStatusLiveData = MutableLiveData<Resource<Any?>>()
	val selectedInterests = mutableListOf<String>()
	val showAll = ObservableField<Boolean>(false)
	// The profile whose interests are shown, and whether this screen may edit them.
	var fbid: String? = null
	val editingDisabled = ObservableField<Boolean>(false)

	/**
	 * Emits one entry per interest in the loaded catalogue, flagged when its id is in selected.
	 * With no catalogue loaded the result is empty.
	 */
	private fun buildInterestObject(selected: List<String>): InterestsObject {
		val interests = mutableListOf<InterestsObject.Interest>()
		interestsLiveData.value?.data?.let {
			val items = toInterestItems(it)
			items.forEach { interest ->
				interests.add(InterestsObject.Interest(id = interest.id, isSelected = selected.contains(interest.id)) )
			}
		}
		return InterestsObject(interests)
	}

	private fun buildCategories(interestObject: InterestsObject2): MutableList<InterestCategoryViewModel> {
		val categories = mutableListOf<InterestCategoryViewModel>()

		interestObject.categories.forEach { category ->
			val selected = category.interests.filter { (selectedChips.get() ?: emptyList()).contains(it.id) }.map { it.id }
			// The current showAll value becomes the category's edit mode.
			categories.add(InterestCategoryViewModel(category, selected, showAll.get().booleanOrFalse()))
		}

		return categories
	}

	fun toggleShowAll() {
		val oldValue = showAll
		// A null showAll counts as false, so the first toggle sets it to true.
		showAll.set(!oldValue.get().booleanOrFalse())
	}

	fun saveInterests() {
		// The list is rebuilt on each save, and distinct drops ids repeated across categories
		// before sending.
		selectedInterests.clear()

		categories.get()?.forEach { category ->
			category.selectedInterests1.forEach {
				selectedInterests.add(it)
			}
		}
		saveStatusLiveData.postValue(Resource(ResourceState.LOADING, null, null))
		updateInterests.execute(SaveInterestsSubscriber(), SaveInterests.Params(buildInterestObject(selectedInterests.distinct())))
	}

	override fun onCleared() {
		super.onCleared()
		getInterest.dispose()
		updateInterests.dispose()
	}

	override fun start() {
		interestsLiveData.postValue(Resource(ResourceState.LOADING, null,  null))
		getInterest.execute(GetInterestsSubscriber(), UpdateOnboardingStatus.Params.create(false))
	}

	/**
	 * Pushes the same selectedChips list, or an empty one, into every category.
	 */
	fun updateChipState() {
		categories.get()?.forEach { category ->
			category.selectedField.set(selectedChips.get() ?: emptyList())
		}
	}

	inner class SaveInterestsSubscriber : DisposableCompletableObserver() {
		/**
		 * After success every category's field is set to the shared selectedInterests list itself,
		 * so a later save that clears and refills it also changes what the categories hold.
		 */
		override fun onComplete() {
			saveStatusLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))

			categories.get()?.forEach { category ->
				category.selectedField.set(selectedInterests)
			}
		}

		override fun onError(e: Throwable) {
			saveStatusLiveData.postValue(Resource(ResourceState.ERROR, null, e))
		}

	}


	inner class GetInterestsSubscriber : DisposableSingleObserver<InterestsObject2>() {
		override fun onSuccess(t: InterestsObject2) {
			interestsLiveData.postValue(Resource(ResourceState.SUCCESS, t, null))
			// Categories are built after the catalogue is posted, and they read selectedChips as
			// it stands at this moment.
			categories.set( buildCategories(t))

		}

		override fun onError(e: Throwable) {
			Logger2.tag("GetInterestSubscriber").d(e)
			interestsLiveData.postValue(Resource(ResourceState.ERROR, null, e))
		}

	}
}
