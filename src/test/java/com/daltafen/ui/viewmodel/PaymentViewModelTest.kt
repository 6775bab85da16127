/*
 * Builds PaymentViewModel from real use cases over a DaltaFenApi dynamic proxy that records each
 * call's name and arguments, answers addPaymentCard and payForOrder, and throws for any other
 * method. The use-case and IO schedulers are trampoline, so requests run at once on the calling
 * thread and calls are recorded in the order they are made. The first submit, a new card with save
 * checked, must only save the card; the second, with the saved card's ID, must pay.
 */
package com.daltafen.ui.viewmodel

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.model.FoodOrderQuoteObject
import app.model.PurchaseOrder
import app.model.StoredCards
import app.tickets.PaymentCardDetails
import app.usecase2.AddPaymentCard
import app.usecase2.GetAllUsers
import app.usecase2.ProcessPayment
import app.usecase2.RefreshWithCallbacks
import app.usecase2.SaveCardCode
import app.usecase2.SubmitCheckout
import app.venue.DaltaFenApi
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.payments.PaymentMethod.PaymentMethodType
import com.google.firebase.analytics.FirebaseAnalytics
import datasource.ValueSource
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Paying a food order: a new card that the fan asks to keep is saved first, then pays as a stored card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentViewModelTest {

    /**
     * RxJavaPlugins is global, so the IO handler set in the test is undone here.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun foodOrderSavesTheNewCardThenPaysWithIt() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val calls = mutableListOf<List<Any?>>()
        val saved = StoredCards.StoredCard(
            StoredCards.BillingAddress(null, null, null, null, null, 94158),
            "VISA", "Fan", "2030-01-01", "card-7", "4242", "", "credit", true, null
        )
        // amount 16.5 differs from subtotalAmount 20, so the payment and the total label can be
        // shown to use amount.
        val quote = FoodOrderQuoteObject(emptyList(), null, emptyList(), "stand-1", emptyList(),
            amount = 16.5, orderId = "order-9", subtotalAmount = 20, message = null)
        val api = Proxy.newProxyInstance(DaltaFenApi::class.java.classLoader, arrayOf(DaltaFenApi::class.java)) { _, m, args ->
            calls.add(listOf(m.name) + args.orEmpty())
            when (m.name) {
                "addPaymentCard" -> Single.just(saved)
                "payForOrder" -> Single.just(PurchaseOrder("p", "", "A12", emptyList(), quote,
                    PurchaseOrder.Customer("Doe", "fan@arena.example", "u", "Jo"), "Arena"))
                else -> throw UnsupportedOperationException(m.name)
            }
        } as DaltaFenApi
        // ValueSource supplies the use cases' scheduler; trampoline keeps them synchronous.
        val thread = object : ValueSource { override fun provide() = Schedulers.trampoline() }
        val viewModel = PaymentViewModel(SubmitCheckout(api, thread), ProcessPayment(api, thread),
            AddPaymentCard(api, thread), RefreshWithCallbacks(api, thread),
            Analytics(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())),
            SaveCardCode(api, thread), GetAllUsers(api, thread))

        viewModel.signedIn.value = true
        viewModel.fullName.value = "Jo Doe"
        viewModel.setFoodOrderData(quote)
        viewModel.selectedPaymentMethod.set(PaymentMethodType.SQUARE_CARD)
        viewModel.selectedCard = PaymentCardDetails("VISA", "4242", "nonce-1", "94158", 1, 2030, "")
        viewModel.saveCardChecked.value = true
        viewModel.submitFoodOrder()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails on any extra call. The card is saved with the "foodbev" context, the
        // nonce, the full name and the card's "94158" value, and no payment is made.
        assertEquals(listOf("addPaymentCard", "foodbev", "nonce-1", "Jo Doe", "94158", null, null, false), calls.single())
        assertEquals("card-7", viewModel.cardSaveResult.value?.data?.id)

        // The payment screen then pays with the card just saved.
        viewModel.selectedPaymentMethod.set(PaymentMethodType.STORED_CARD)
        // The saved card's ID takes the slot that held the nonce.
        viewModel.selectedCard = PaymentCardDetails("VISA", "4242", "card-7", "94158", 1, 2030, "")
        viewModel.submitFoodOrder()
        shadowOf(Looper.getMainLooper()).idle()

        // payForOrder receives the quote's stand ID, amount and order ID, the card's ID and
        // "94158" value, and "square".
        assertEquals(listOf("payForOrder", "stand-1", 16.5, "94158", "card-7", null, "order-9", "square"), calls.last())
        assertEquals("A12", viewModel.orderResult.value?.data?.uniqueId)
        // Amount 16.5 is shown with two decimals, as $16.50.
        assertEquals("$16.50", viewModel.grandTotalLabelText.value?.resolve(RuntimeEnvironment.getApplication()))
    }
}
