/*
 * Lets the user link a card or skip this step, then moves on to a screen chosen by the "from"
 * argument. Card details arrive in onCardEntered, are turned into a SquareCardObject and handed to
 * CompleteSignUpViewModel for validation. A successful validationResult after a submit shows a
 * toast and navigates. Both view models are shared with the host activity. Injection in onAttach
 * must run before onCreate first touches the lazy view models.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.CompleteSignUpBinding
import app.di5.ViewModelFactory
import app.model.SquareCardObject
import app.ui.inject.CardDetailsListener
import app.viewmodel.PaymentMethodsViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.showToast
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject
import sqip.CardDetails
import dagger.android.support.AndroidSupportInjection

class ChaseCardholderBenefitsFragment : BasePaymentsFragment(), CardDetailsListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance;
     * lazy, so it is built only after onAttach has injected viewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(CompleteSignUpViewModel::class.java)
    }

    private val creditCardViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PaymentMethodsViewModel::class.java)
    }

    private var isFromSignUpFlow: Boolean = false

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so viewModelFactory and analytics are set before any
        // later lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ChaseCardholderBenefitsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // True only when "from" is 4; with no arguments the comparison is against null, and a
        // missing key reads as 0, so both give false.
        isFromSignUpFlow = arguments?.getInt("from") == 4
        // A null or blank message is replaced with the default add-card text. That post fires this
        // observer again, but the new text is not blank, so it stops there.
        viewModel.errorMessage.observe(this) { message ->
            if (message == null || message.isBlank()) {
                viewModel.errorMessage.postValue(getString(R.string.add_card_text))
            }
        }

        viewModel.marketingOptIn.postValue(isFromSignUpFlow)
        viewModel.validationResult.observe(this) { resource ->
            if (resource.status == ResourceState.SUCCESS && viewModel.submitted) {
                viewModel.submitted = false
                gswActivity?.let { it.showToast(getString(R.string.toast_chase_successful_linked)) }

                // Route onward depending on the screen that opened this one
                when (arguments?.getInt("from")) {
                    // For example, from 5 opens favorite players with 5, and from 4 opens game
                    // mode with 6; any other or missing value goes home. This is the same routing
                    // as in skip.
                    5 -> gswActivity?.gswNavigator?.openFavoritePlayersFromInterests(5)
                    4 -> gswActivity?.gswNavigator?.openGameModeFragment(6)
                    else -> gswActivity?.gswNavigator?.openHomeFromChaseBenefits()
                }
            }
        }
        viewModel.navigationEvent.observe(this) { result ->
            if (result != null) {
                gswActivity?.gswNavigator?.openWebView("", Pair(result.first, result.second))
            }
        }
        // If loading binState fails, the retry action fetches the config again and closes the
        // dialog.
        showRetryDialog(viewModel.binState) { dialog, _ ->
            viewModel.fetchConfig()
            dialog.dismiss()
        }
        // A failed validation offers two choices: try again, which resets the card events, or try
        // later, which leaves the step the same way as the Skip button.
        setErrorListener(
            liveData = viewModel.validationResult,
            headerTitle = R.string.top_of_wallet_error_title,
            message = R.string.dialog_chase_settings_content,
            positiveMessage = R.string.try_again,
            negativeMessage = R.string.try_later,
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                creditCardViewModel.resetEvents()
            },
            negativeListener = { dialog, _ ->
                dialog.dismiss()
                skip()
            }
        )
        setSquareApplicationId("YOUR_SQUARE_APPLICATION_ID")
        // Each clearEvent emission opens card entry again.
        creditCardViewModel.clearEvent.observe(this) {
            startCardEntry()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<CompleteSignUpBinding>(
            inflater, R.layout.fragment_chase_cardholder_benefits, container, false
        )

        binding.viewModel = viewModel
        binding.state = this
        binding.lifecycleOwner = this

        val skipText = getString(R.string.menu_skip)
        // Sets up a bar with an empty title, no back listener and a Skip button on the right.
        setupTopBar(
            title = "",
            backButtonClickListener = null,
            rightButtonTitle = skipText,
            rightButtonClickListener = {
                skip()
            },
            rootView = binding.root
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records the views again.
        analytics.trackScreenView(this, "Sign Up - Cardholder Benefits")
        analytics.trackPageView("chase-cardholder-benefits")
    }

    override fun onSkipRequested() {
        skip()
    }

    override fun onSubmitSuccess() {
        // Posts only when binState already holds data. The navigationEvent observer then opens the
        // web view with that pair.
        viewModel.binState.value?.data?.let {
            viewModel.navigationEvent.postValue(Pair(it.chaseDiscountLegalDisclosure, it.chaseDiscountLegalDisclosure))
        }
    }

    override fun onCardEntered(cardDetails: CardDetails) {
        // Validation runs asynchronously; its outcome is handled by the validationResult observer
        // in onCreate.
        viewModel.setSelectedCard(toPaymentRequest(cardDetails))
        viewModel.validateCard()
    }

    override fun onAddCardClicked() {
        analytics.trackButtonClick("Add a card")
        creditCardViewModel.resetEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun toPaymentRequest(cardDetails: CardDetails): SquareCardObject {
        // Passes the nonce and card fields in the order the constructor takes them.
        return SquareCardObject(
            cardDetails.nonce,
            cardDetails.card.lastFourDigits,
            cardDetails.card.expirationMonth,
            cardDetails.card.expirationYear,
            cardDetails.card.postalCode
        )
    }

    private fun skip() {
        analytics.trackButtonClick("skip")
        // Route onward depending on the screen that opened this one
        when (arguments?.getInt("from")) {
            5 -> gswActivity?.gswNavigator?.openFavoritePlayersFromInterests(5)
            4 -> gswActivity?.gswNavigator?.openGameModeFragment(6)
            else -> gswActivity?.gswNavigator?.openHomeFromChaseBenefits()
        }
        // The form is reset only after navigation has been requested, so a later visit starts
        // empty.
        viewModel.resetForm()
    }
}
