/*
 * Builds a real PaymentMethodsViewModel over an API proxy and a trampoline scheduler, and binds it
 * to the method-selector layout. It then drives the radio group and the add-card view and reads
 * the model's LiveData. Firebase is brought up first because the model takes a
 * FirebaseRemoteConfig instance.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import app.ui.inject.PaymentHandler
import app.usecase2.AddPaymentCard
import app.usecase2.FetchByType
import app.venue.DaltaFenApi
import app.viewmodel.PaymentMethodsViewModel
import com.belravel.nba.warriors.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import datasource.ValueSource
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The payment selector's method list (the include of fragment_payment_selector): a checked method
 * becomes the selection the payment screens observe, and the add-card text opens card entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentOptionsBindingTest {

    @Test
    fun checkedMethodIsSelectedAndAddCardOpensCardEntry() {
        val context = RuntimeEnvironment.getApplication()
        // initializeApp rejects a second default app, so it runs only when no app exists yet in
        // this process, for example when an earlier test already created one.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("AIza" + "0".repeat(35)).build())
        }
        // Every API method throws UnsupportedOperationException named after the method, so none of
        // the steps below can depend on a server answer.
        val api = Proxy.newProxyInstance(DaltaFenApi::class.java.classLoader, arrayOf(DaltaFenApi::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as DaltaFenApi
        // Trampoline runs scheduled work on the calling thread, which keeps any use-case work
        // synchronous inside the test.
        val thread = object : ValueSource { override fun provide() = Schedulers.trampoline() }
        val model = PaymentMethodsViewModel(FetchByType(api, thread), FirebaseRemoteConfig.getInstance(), AddPaymentCard(api, thread))
        // Every handler method does nothing and returns null.
        val handler = Proxy.newProxyInstance(PaymentHandler::class.java.classLoader, arrayOf(PaymentHandler::class.java)) { _, _, _ -> null } as PaymentHandler
        val cardEntries = mutableListOf<Unit?>()
        // observeForever needs no lifecycle owner. Each emission is kept, null included, so any
        // emission at all counts as a card-entry request.
        model.clearEvent.observeForever { cardEntries.add(it) }

        val binding = DataBindingUtil.inflate<PaymentMethodSelectorBinding>(
            LayoutInflater.from(context), R.layout.payment_method_selector_redesign, null, false)
        binding.setViewModel(model)
        binding.setAdapterItems(handler)
        binding.executePendingBindings()

        // A button added at run time: checking it fires the group's check listener, which must
        // store this button's id in errorResId.
        val method = RadioButton(context).apply { id = 4711 }
        binding.radioGroup.addView(method)
        method.isChecked = true
        assertEquals(4711, model.errorResId.value)

        (binding.root as ViewGroup).getChildAt(3).performClick()
        assertTrue(cardEntries.isNotEmpty())
    }
}
