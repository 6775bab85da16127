/*
 * Holds the payment methods offered at checkout, loads stored cards and submits new ones through
 * two use cases. loadStoredCards empties paymentMethods, marks cardsState LOADING and runs the
 * fetch. SavedCardsObserver then wraps each card with a new view id, adds it to paymentMethods and
 * cardItems, and reorders the list so Google Pay entries come last. submitCard sends a new card
 * and reports the result through addCardState.
 */
package app.viewmodel

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.model.StoredCards
import app.usecase2.AddPaymentCard
import app.usecase2.FetchByType
import app.util.booleanOrFalse
import com.daltafen.ui.payments.PaymentMethod
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import model.SessionViewModel
import sqip.CardDetails
import io.reactivex.observers.DisposableSingleObserver

class PaymentMethodsViewModel @Inject constructor(
    private val storedCards: FetchByType,
    private val remoteConfig: FirebaseRemoteConfig,
    private val addCard: AddPaymentCard) : SessionViewModel() {
    var processing = false
    val cardItems = MutableLiveData<List<PaymentMethod.StoredCardMethod>>()
    val loading = ObservableBoolean(false)
    val formEnabled = ObservableBoolean(false)
    val paymentMethods = ObservableArrayList<PaymentMethod>()
    val clearEvent = SingleEventLiveData<Unit?>()
    val errorResId = MutableLiveData<Int>()
    val deleteEvent = SingleEventLiveData<Void>()
    val cardsState = MutableLiveData<Resource<StoredCards>>()
    val canAddCard = MutableLiveData<Boolean>(true)
    val busy = MutableLiveData(false)
    val sessionValidState = MutableLiveData<Boolean>()
    val addCardState = MutableLiveData<Resource<StoredCards.StoredCard>>()

    fun resetEvents() {
        clearEvent.clearValue()
    }

    /** True once a load of the stored cards has found at least one. */
    fun hasStoredCards() = cardItems.value?.isNotEmpty() == true

    fun loadStoredCards(type: String) {
        // The list is cleared before the request so cards from an earlier load are not kept, and
        // any other methods in it are removed too.
        paymentMethods.clear()
        cardsState.postValue(Resource.loading())
        storedCards.execute(SavedCardsObserver(type == "foodbev"), FetchByType.Params(type))
    }

    inner class SavedCardsObserver(private val foodFlow: Boolean) : DisposableSingleObserver<StoredCards>() {
        private fun addSavedCard(card: StoredCards.StoredCard, cardsSaved: MutableList<PaymentMethod.StoredCardMethod>) {
            // View.generateViewId gives each wrapped card a new id on every load, one that does
            // not clash with other generated view ids.
            val storedCardMethod = PaymentMethod.StoredCardMethod(card, View.generateViewId())
            paymentMethods.add(storedCardMethod)
            cardsSaved.add(storedCardMethod)
        }

        override fun onSuccess(t: StoredCards) {
            cardsState.postValue(Resource.success(t))
            val cardsSaved = mutableListOf<PaymentMethod.StoredCardMethod>()
            t.storedCards.forEach { card ->
                addSavedCard(card, cardsSaved)
            }
            cardItems.postValue(cardsSaved)
            sortPaymentMethods()
        }

        override fun onError(e: Throwable) {
            // cardItems is not touched on error, so it keeps the list from the earlier load.
            cardsState.postValue(Resource.error(e))
        }
    }

    fun submitCard(cardDetails: CardDetails, fullName: String) {
        processing = true
        addCardState.postValue(Resource.loading())
        addCard.execute(
            AddCardObserver(),
            AddPaymentCard.Params(
                if (busy.value.booleanOrFalse()) "foodbev" else "gsw", cardDetails.nonce, fullName, cardDetails.card.postalCode
                    ?: "", null, null, false))
    }

    inner class AddCardObserver : DisposableSingleObserver<StoredCards.StoredCard>() {
        override fun onSuccess(t: StoredCards.StoredCard) {
            addCardState.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            addCardState.postValue(Resource.error(e))
        }
    }

    // Moves Google Pay entries after all other payment methods
    fun sortPaymentMethods() {
        val sorted = mutableListOf<PaymentMethod>()
        val others = mutableListOf<PaymentMethod>()
        val googlePay = mutableListOf<PaymentMethod>()
        // Each group keeps its own order. For example, [GPay, CardA, CardB] becomes [CardA, CardB,
        // GPay].
        paymentMethods.forEach { paymentMethod ->
            when (paymentMethod) {
                is PaymentMethod.GooglePayMethod -> {
                    googlePay.add(paymentMethod)
                }
                else -> others.add(paymentMethod)
            }
        }
        sorted.addAll(others)
        sorted.addAll(googlePay)
        // The list is cleared and then refilled one item at a time, so observers see a clear
        // followed by one add per item.
        paymentMethods.clear()
        sorted.forEach {
            paymentMethods.add(it)
        }
    }

    /**
     * Reads the activated remote config value on each call.
     */
    fun isWalletPayEnabled() = remoteConfig.getBoolean("wallet_pay_enabled")

    override fun onCleared() {
        super.onCleared()
        storedCards.dispose()
        addCard.dispose()
    }
}
