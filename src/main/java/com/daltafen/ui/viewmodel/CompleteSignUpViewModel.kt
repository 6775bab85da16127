/*
 * Backs a sign-up completion screen. It fetches the session user, the interest catalogue,
 * favourite players and app config, and it validates a chosen payment card. Each remote call runs
 * through a use case with an inner observer, and that observer posts a Resource state (loading,
 * success or error) to a LiveData the screen observes. Interest saving shares selectedInterestIds
 * between two parts: saveInterests fills it, and InterestsUpdateObserver copies it into the
 * pickers and into savedInterests. Card validation reads selectedCard, set through
 * setSelectedCard, together with the user's name, and the init block calls start, so the fetches
 * begin as soon as the view model is built.
 */
package com.daltafen.ui.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding.ChipBindingAdapters.toInterestItems
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import app.data2.Resource
import io.reactivex.disposables.CompositeDisposable
import app.model.AppConfig
import app.model.FavoritePlayers
import app.model.InterestsObject
import app.model.InterestsObject2
import app.model.PlayersObject
import app.model.SquareCardObject
import app.model.StoredCards
import app.model.UserObject
import app.location.SingleEventLiveData
import logging.Logger2
import model.SessionViewModel
import app.usecase2.AddPaymentCard
import app.usecase2.FetchOnboardingStatus
import app.usecase2.FetchPlayers
import app.usecase2.FetchTeamUseCase
import app.usecase2.RefreshWithCallbacks
import app.usecase2.SaveInterests
import app.usecase2.UpdateOnboardingStatus
import app.util.booleanOrFalse
import app.viewmodel.ItemPickerViewModel
import javax.inject.Inject
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class CompleteSignUpViewModel @Inject constructor(getInterests: UpdateOnboardingStatus,
                                                  updateInterests: SaveInterests,
                                                  getFavoritePlayers: FetchOnboardingStatus,
                                                  updateFavoritePlayers: FetchPlayers,
                                                  uploadTicketMasterToken: FetchTeamUseCase,
                                                  chaseBinValidation: AddPaymentCard,
                                                  appConfig: RefreshWithCallbacks,
                                                  private val analytics: Analytics) : SessionViewModel() {

    private val interestsUseCase = getInterests

    private val updateInterestsUseCase = updateInterests

    private val favoritePlayersUseCase = getFavoritePlayers

    private val updateFavoritePlayersUseCase = updateFavoritePlayers

    private val uploadTokenUseCase = uploadTicketMasterToken

    private val binValidation = chaseBinValidation

    private val appConfig = appConfig

    /**
     * Holds the user's initials. It starts empty, and resetForm empties it again.
     */
    private val initials = MutableLiveData<String>("")

    /**
     * Recomputes the initials each time userLiveData changes, using the first letter of each name.
     * A first name "Ann" and last name "Bell" give "AB", and an empty last name gives "A". A user
     * value with no data leaves the initials unchanged.
     */
    val initialsMediator = MediatorLiveData<Unit>().apply {
        addSource(userLiveData) {
            val user = userLiveData.value?.data
            if (user != null) {
                initials.postValue("${user.firstName.firstOrNull() ?: ""}${user.lastName.firstOrNull() ?: ""}")
            }
        }
    }

    //Interests
    val interestItems: ObservableField<List<ItemPickerViewModel>> = ObservableField()

    private val selectedInterests = ObservableField<List<String>>(emptyList())

    val interestsUpdateState = MutableLiveData<Resource<Any>>()

    val interestsCompleteEvent = SingleEventLiveData<Void?>()

    private fun fetchInterests() {
        interestsState.postValue(Resource(ResourceState.LOADING, null, null))
        // The result arrives in InterestsSubscriber, which fills both interestsState and the
        // pickers.
        interestsUseCase.execute(InterestsSubscriber(), UpdateOnboardingStatus.Params.create(true))
    }

    private fun buildInterestRequest(selectedChips: List<String>): InterestsObject {
        // Builds one entry per interest in the loaded catalogue, flagged by whether its id was
        // picked. With a, b and c loaded and only b picked, the request holds a=false, b=true,
        // c=false. With no catalogue loaded, the request list is empty.
        val request = interestsState.value?.data?.let {
            it -> toInterestItems(it)
        }?.map {
            InterestsObject.Interest(it.id, selectedChips.contains(it.id))
        }?.toMutableList() ?: mutableListOf()
        return InterestsObject(request)
    }

    /**
     * Holds the raw catalogue. buildInterestRequest reads its data when saving, so a save made
     * before the catalogue loads sends an empty list.
     */
    val interestsState = MutableLiveData<Resource<InterestsObject2>>()

    val selectedInterestIds = mutableListOf<String>()

    private fun mapInterestItems(interestObject: InterestsObject2): List<ItemPickerViewModel> = interestObject.categories.map {
        // For each category, keeps only the ids of that category's interests that appear in
        // selectedInterests, and gives each picker a flag derived from selectAll.
        val selections = it.interests.map { interest -> interest.id }.filter { id ->
            selectedInterests.get()?.contains(id) == true
        }
        ItemPickerViewModel(it, selections, selectAll.get().booleanOrFalse())
    }

    val selectAll = ObservableField(true)

    val savedInterests = ObservableField<List<String>>(emptyList())

    fun resetSelectAll() {
        selectAll.set(true)
    }

    /** Skipping the interests step drops the picked ids, so none are saved. */
    fun skipInterests() {
        selectedInterestIds.clear()
    }

    fun saveInterests() {
        // The picked ids are rebuilt from scratch from every picker, then sent without duplicates.
        // The list stays filled so that InterestsUpdateObserver can apply it once the save
        // completes.
        selectedInterestIds.clear()
        interestItems.get()?.forEach { it ->
            it.selectedItems().forEach {
                selectedInterestIds.add(it)
            }
        }
        updateInterestsUseCase.execute(InterestsUpdateObserver(), SaveInterests.Params(buildInterestRequest(selectedInterestIds.distinct())))
    }

    fun applySelectedInterests() {
        // Pushes selectedInterests into every picker's selection, using an empty list when it is
        // null.
        interestItems.get()?.forEach { it ->
            it.selected.set(selectedInterests.get() ?: emptyList())
        }
    }

    inner class InterestsUpdateObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            interestsUpdateState.postValue(Resource(ResourceState.SUCCESS, null, null))
            // After a successful save, the success state is posted first, then each picker is set
            // to the ids just saved.
            interestItems.get()?.forEach { it ->
                it.selected.set(selectedInterestIds)
            }
            // toList stores a copy, so clearing selectedInterestIds later leaves savedInterests as
            // it was saved.
            savedInterests.set(selectedInterestIds.toList())
            interestsCompleteEvent.clearValue()
        }

        override fun onError(e: Throwable) {
            interestsUpdateState.postValue(Resource(ResourceState.ERROR, null, e))
        }

    }

    inner class InterestsSubscriber : DisposableSingleObserver<InterestsObject2>() {
        override fun onSuccess(t: InterestsObject2) {
            interestsState.postValue(Resource(ResourceState.SUCCESS, t, null))
            interestItems.set(mapInterestItems(t))
        }

        override fun onError(e: Throwable) {
            // Failures are logged under a fixed tag before the error state is posted.
            Logger2.tag("GetInterestSubscriber").log(e)
            interestsState.postValue(Resource(ResourceState.ERROR, null, e))
        }

    }

    // Favorite Players
    val favoritePlayersUpdateState = MutableLiveData<Resource<Any>>()

    val favoritePlayersCompleteEvent = SingleEventLiveData<Void?>()

    private fun fetchFavoritePlayers() {
        // The favourite-players fetch reports into cardDetailsState through CardDetailsSubscriber.
        cardDetailsState.postValue(Resource(ResourceState.LOADING, null, null))
        favoritePlayersUseCase.execute(CardDetailsSubscriber(), FetchOnboardingStatus.Params(true))
    }

    val cardDetailsState = MutableLiveData<Resource<PlayersObject>>()

    private var cardDetails: PlayersObject.Player? = null

    // Falls back to an empty entry without storing it
    private fun getOrCreateCardDetails() = cardDetails
        ?: PlayersObject.Player()

    private val cardFields = ObservableField<PlayersObject.Player>()

    fun updateFavoritePlayers(updateFavoritePlayersObject: FavoritePlayers) {
        // Loading is posted first. FavoritePlayersUpdateObserver then posts success or error, and
        // on success it also clears favoritePlayersCompleteEvent.
        favoritePlayersUpdateState.postValue(Resource(ResourceState.LOADING, null, null))
        updateFavoritePlayersUseCase.execute(FavoritePlayersUpdateObserver(), FetchPlayers.Params(updateFavoritePlayersObject))
    }

    inner class FavoritePlayersUpdateObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            favoritePlayersUpdateState.postValue(Resource(ResourceState.SUCCESS, null, null))
            favoritePlayersCompleteEvent.clearValue()
        }

        override fun onError(e: Throwable) {
            favoritePlayersUpdateState.postValue(Resource(ResourceState.ERROR, null, null))
        }
    }

    inner class CardDetailsSubscriber : DisposableSingleObserver<PlayersObject>() {
        override fun onSuccess(t: PlayersObject) {
            cardDetailsState.postValue(Resource(ResourceState.SUCCESS, t, null))
        }

        override fun onError(e: Throwable) {
            cardDetailsState.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    /**
     * Every validateCard call sets this to true, whether or not validation starts.
     */
    var submitted = false

    private var selectedCard: SquareCardObject? = null

    private val hasCardSelected = ObservableBoolean(false)

    private val cardNickname = ObservableField("")

    private val cardFlag = ObservableBoolean(false)

    val validationResult = MutableLiveData<Resource<StoredCards.StoredCard>>()

    private val disposables2 = CompositeDisposable()

    private val profileState = MutableLiveData<Resource<UserObject>>()

    fun validateCard() {
        // Validation needs a selected card with a postal code and a non-empty full name. With no
        // card selected, postalCode is null and the fixed error message is posted instead.
        val postalCode = selectedCard?.postalCode
        val fullName = userLiveData.value?.data?.getFullName()
        submitted = true
        if (postalCode != null && fullName != null && fullName.isNotEmpty()) {
            selectedCard?.let {
                validationResult.postValue(Resource.loading())
                val observer = ValidationSubscriber()
                // An empty or null nickname is sent as null, and the current marketingOptIn value
                // is sent as the opt-in flag.
                val params = AddPaymentCard.Params("foodbev", it.nonce, fullName, postalCode, if (cardNickname.get().isNullOrEmpty()) null else cardNickname.get(), true, marketingOptIn.value.booleanOrFalse())
                binValidation.execute(observer, params)
            }
        } else {
            validationResult.postValue(Resource.error(Exception("Unable to validate cards at this time. Please try again later.")))
        }
    }

    inner class ValidationSubscriber : DisposableSingleObserver<StoredCards.StoredCard>() {
        override fun onSuccess(t: StoredCards.StoredCard) {
            validationResult.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            validationResult.postValue(Resource.error(e))
        }

    }

    val binState = MutableLiveData<Resource<AppConfig>>()

    val errorMessage = MutableLiveData<String?>()

    val marketingOptIn = MutableLiveData<Boolean>(false)

    fun fetchConfig() {
        binState.postValue(Resource.loading())
        // Two lambdas go into the params: one starts the app-config trace and one stops it with
        // "Success". The error path below stops the trace with "Failure".
        appConfig.execute(BinSubscriber(), RefreshWithCallbacks.Params(false, { analytics.startFetchAppConfigTrace() } ) {
            analytics.stopFetchAppConfigTrace("Success")
        })
    }

    inner class BinSubscriber : DisposableSingleObserver<AppConfig>() {
        override fun onSuccess(t: AppConfig) {
            binState.postValue(Resource.success(t))
            // The config's chaseTopOfWalletCopy is posted into errorMessage alongside the config
            // itself.
            errorMessage.postValue(t.chaseTopOfWalletCopy)
        }

        override fun onError(e: Throwable) {
            binState.postValue(Resource.error(e))
            analytics.stopFetchAppConfigTrace("Failure")
        }

    }

    val navigationEvent = SingleEventLiveData<Pair<String, String>>()

    /**
     * Releases the bag and the use cases when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // The view model's own bag is disposed first, then each listed use case is disposed
        // separately.
        disposables2.dispose()
        interestsUseCase.dispose()
        updateInterestsUseCase.dispose()
        favoritePlayersUseCase.dispose()
        updateFavoritePlayersUseCase.dispose()
        binValidation.dispose()
        appConfig.dispose()
    }

    override fun start() {
        // fetchInterests and fetchFavoritePlayers each post their own loading state before running
        // their use case.
        fetchUser()
        fetchInterests()
        cardFields.set(getOrCreateCardDetails())
        fetchFavoritePlayers()
        fetchConfig()
    }

    fun setSelectedCard(cardObject: SquareCardObject) {
        // Setting a card also sets hasCardSelected, and clearCardSelection undoes both.
        selectedCard = cardObject
        hasCardSelected.set(true)
    }

    fun resetForm() {
        // Initials stay empty until userLiveData emits again, because only the mediator recomputes
        // them.
        initials.postValue("")
        selectedInterests.set(emptyList())
        savedInterests.set(emptyList())
        clearCardSelection()
    }

    fun clearCardSelection() {
        // Clears the card, its nickname, cardFlag and hasCardSelected together, so a validateCard
        // call made afterwards posts the fixed error.
        selectedCard = null
        cardNickname.set("")
        cardFlag.set(false)
        hasCardSelected.set(false)
    }

    // Loads all screen data once every property is initialized
    init {
        start()
    }
}
