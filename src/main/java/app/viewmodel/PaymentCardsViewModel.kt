/*
 * Loads, deletes and adds stored payment cards of the "gsw" and "foodbev" types through injected
 * use cases, and reports each outcome as a Resource in LiveData. start fetches the user, then
 * loadCards marks both lists loading and runs one fetch per type, each filling its own list. Any
 * change to either list recomputes hasPaymentMethods. A delete drops the card from the matching
 * list after the server call completes, while an add only reports its result and does not reload
 * the lists.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.menu.CardViewModel
import app.model.StoredCards
import app.usecase2.AddPaymentCard
import app.usecase2.FetchByType
import app.usecase2.FetchByTypeAndId
import app.util.booleanOrFalse
import app.data3.intOrZero
import app.util.randomLong
import com.daltafen.ui.payments.PaymentMethod
import javax.inject.Inject
import model.SessionViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class PaymentCardsViewModel @Inject constructor(
        private val storedCards: FetchByType,
        private val deleteCard: FetchByTypeAndId,
        private val addCard: AddPaymentCard) : SessionViewModel() {

    val gswCards = MutableLiveData<Resource<List<CardViewModel>>>()

    val foodbevCards = MutableLiveData<Resource<List<CardViewModel>>>()

    val addCardResult = MutableLiveData<Resource<Unit>>()

    private val paymentMethods = MutableLiveData<List<PaymentMethod.StoredCardMethod>>()
    private val cardsResult = MutableLiveData<Resource<StoredCards>>()

    val deleteCardResult = MutableLiveData<Resource<Unit>>()

    /**
     * Reset to false by loadCards and set to true by any load that returns cards; deletes never
     * change it.
     */
    val hasCards = MutableLiveData<Boolean>(false)

    /**
     * Follows its sources only while it has an active observer, and holds no value until either
     * list emits.
     */
    val hasPaymentMethods = MediatorLiveData<Boolean>()

    init {
        hasPaymentMethods.addSource(foodbevCards, ::onFoodbevCardsChanged)
        hasPaymentMethods.addSource(gswCards, ::onGswCardsChanged)
    }

    /**
     * Both handlers read the current values of both lists rather than their argument, so either
     * source gives the same result.
     */
    private fun onFoodbevCardsChanged(cards: Resource<List<CardViewModel>>?) {
        // Example: foodbev loading or failed gives true; foodbev loaded with 0 cards and gsw
        // holding 2 gives true; both loaded empty gives false.
        hasPaymentMethods.value = hasAnyPaymentMethod()
    }

    private fun onGswCardsChanged(cards: Resource<List<CardViewModel>>?) {
        hasPaymentMethods.value = hasAnyPaymentMethod()
    }

    // True until the foodbev cards have loaded successfully, then only if any card exists
    private fun hasAnyPaymentMethod() =
            !booleanOrFalse(foodbevCards.value?.isSuccess)
                    || booleanOrFalse(foodbevCards.value?.isSuccess)
                    && (foodbevCards.value?.data?.size.intOrZero() > 0 || gswCards.value?.data?.size.intOrZero() > 0)

    inner class LoadCardsObserver(private val liveData: MutableLiveData<Resource<List<CardViewModel>>>,
                                  private val type: String) : DisposableSingleObserver<StoredCards>() {
        override fun onSuccess(value: StoredCards) {
            // Each card gets a new random id on every load and is tagged with this observer's
            // type.
            liveData.postValue(Resource.success(value.storedCards.map { CardViewModel(randomLong(), it, type) }))
            // Only ever sets true, so an empty result for one type never clears cards found for
            // the other.
            if (value.storedCards.isNotEmpty()) {
                hasCards.postValue(true)
            }
        }

        override fun onError(reason: Throwable) {
            // A failed foodbev load keeps hasPaymentMethods true, since that list is then not a
            // success.
            liveData.postValue(Resource.error(reason))
        }
    }

    inner class DeleteCardObserver(private val liveData: MutableLiveData<Resource<List<CardViewModel>>>,
                                   private val id: String) : DisposableCompletableObserver() {
        override fun onComplete() {
            // Filters the list's current data by card id; with no data, updated is null and a
            // success holding null is posted.
            val updated = liveData.value?.data?.filter { it.data.id != id }
            liveData.postValue(Resource.success(updated))
            deleteCardResult.postValue(Resource.success(Unit))
        }

        override fun onError(reason: Throwable) {
            deleteCardResult.postValue(Resource.error(reason))
        }
    }

    inner class AddCardObserver : DisposableSingleObserver<StoredCards.StoredCard>() {
        override fun onSuccess(value: StoredCards.StoredCard) {
            addCardResult.postValue(Resource.success(Unit))
        }

        override fun onError(reason: Throwable) {
            addCardResult.postValue(Resource.error(reason))
        }
    }

    fun addCard(nonce: String, zipCode: String, name: String) {
        addCardResult.postValue(Resource.loading())
        // Cards added here are always foodbev, with no bin and outside the sign-up and game-mode
        // flows.
        addCard.execute(AddCardObserver(), AddPaymentCard.Params(
                type = "foodbev",
                nonce = nonce,
                cardholderName = name,
                zipCode = zipCode,
                bin = null,
                isSignUpFlow = false,
                isGameModeCard = false
        ))
    }

    fun deleteCard(type: String, id: String) {
        deleteCardResult.postValue(Resource.loading())
        // Any type other than "foodbev" updates gswCards locally, while the type itself is still
        // sent to the use case.
        deleteCard.execute(DeleteCardObserver(
                if (type == "foodbev") {
                    foodbevCards
                } else {
                    gswCards
                },
                id),
                FetchByTypeAndId.Params(
                        type = type,
                        id = id)
        )
    }

    fun loadCards() {
        foodbevCards.postValue(Resource.loading())
        gswCards.postValue(Resource.loading())
        hasCards.postValue(false)
        storedCards.execute(LoadCardsObserver(gswCards, "gsw"), FetchByType.Params("gsw"))
        storedCards.execute(LoadCardsObserver(foodbevCards, "foodbev"), FetchByType.Params("foodbev"))
    }

    override fun onCleared() {
        super.onCleared()
        storedCards.dispose()
        deleteCard.dispose()
        addCard.dispose()
    }

    override fun start() {
        fetchUser(true)
        loadCards()
    }

}
