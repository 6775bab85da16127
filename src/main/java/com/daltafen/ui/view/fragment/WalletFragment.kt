/*
 * Shows the saved payment methods in two lists backed by the activity-scoped PaymentCardsViewModel
 * and lets any entry be deleted after a confirmation dialog. onCreate starts the view model, hands
 * deleteCardResult to the base class's setErrorListener and leaves the screen as soon as
 * hasPaymentMethods reports false. Both adapters call back into onDeletePaymentMethod through
 * CardSelectListener.
 */
package com.daltafen.ui.view.fragment

import dagger.android.support.AndroidSupportInjection
import app.ui.adapter.PaymentMethodAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.databinding.RecyclerPairBinding
import app.di5.ViewModelFactory
import app.ui.inject.CardSelectListener
import app.viewmodel.PaymentCardsViewModel
import javax.inject.Inject

class WalletFragment : BaseTopBarFragment(), CardSelectListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Activity scope shares card state with other fragments of the same activity; the lazy
     * delegate means it must first be read while attached.
     */
    private val walletViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[PaymentCardsViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(WalletFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)
        walletViewModel.start()
        // Once no methods remain, the screen steps back and drops its observers, so a repeated
        // false value cannot step back twice.
        walletViewModel.hasPaymentMethods.observe(this) {
            if (!it) {
                gswActivity?.gswNavigator?.stepBack()
                walletViewModel.hasPaymentMethods.removeObservers(this)
            }
        }
        setErrorListener(
            walletViewModel.deleteCardResult,
            headerTitle = R.string.error_header,
            message = R.string.default_message_generic_display,
            positiveMessage = R.string.button_ok
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<RecyclerPairBinding>(
            inflater, R.layout.fragment_wallet, container, false
        )
        // lifecycleOwner is set so LiveData used by the layout's bindings keeps the views updated,
        // and both adapters report to this fragment as their CardSelectListener.
        binding?.apply {
            headerItem = walletViewModel
            lifecycleOwner = this@WalletFragment
            listItem = this@WalletFragment

            topList.adapter = PaymentMethodAdapter(this@WalletFragment)
            bottomList.adapter = PaymentMethodAdapter(this@WalletFragment)

            this@WalletFragment.setupTopBarWithTitleOnly(
                getString(R.string.view_profile_payment_methods_text), root
            )
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Wallet")
        analytics.trackPageView("wallet")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * type and id pass unchanged to deleteCard, which is called only from the dialog callback and
     * not on the tap itself.
     */
    override fun onDeletePaymentMethod(type: String, id: String) {
        analytics.trackButtonClick("Delete payment method")
        gswActivity?.let {
            it.showConfirmDialog(
                R.string.wallet_delete_payment_method,
                R.string.account_skip_dialog_header,
                R.string.delete_account_positive_button,
                R.string.delete_account_negative_button,
                { dialog, button ->
                    walletViewModel.deleteCard(type, id)
                }
            )
        }
    }
}
