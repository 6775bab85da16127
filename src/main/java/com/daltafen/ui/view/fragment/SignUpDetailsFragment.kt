/*
 * Runs the sign-up details step: country, phone and terms, followed by account creation and
 * sign-in. CreateAccountViewModel is scoped to the activity, so its form state is shared beyond
 * this fragment, while SplashScreenViewModel belongs to this fragment. onSubmitClicked checks the
 * country and phone, then calls submitAccount. A failed createAccountResult opens a retry dialog
 * or an existing-account dialog. successEvent optionally stores the encrypted password, then calls
 * startSplash, and a successful splashResult picks the next screen from the "from" argument.
 * Choosing a country switches the phone layout and the consent flags.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.SplashScreenBinding
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.showTextConfirmDialog
import com.daltafen.ui.utils.showToast
import com.daltafen.ui.view.fragment.base.BaseFingerPrintFragment
import com.daltafen.ui.viewmodel.SplashScreenViewModel
import com.belravel.nba.warriors.R
import app.data3.stringOrEmpty
import app.viewmodel.CreateAccountViewModel
import io.reactivex.disposables.CompositeDisposable
import app.ui.KeystoreCipher
import app.ui.isPhoneNumber
import javax.inject.Inject
import app.errors.ErrorMessageFactory
import app.ui.inject.LoginStateHolder
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

class SignUpDetailsFragment : BaseFingerPrintFragment(), LoginStateHolder {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var gswStoreUtils: KeystoreCipher

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(CreateAccountViewModel::class.java)
    }

    private val splashViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SplashScreenViewModel::class.java)
    }

    /**
     * Points at the binding's titleText while a view exists and is null otherwise, so the
     * verification-code observer can bail out when there is no view.
     */
    private var errorView : TextView? = null

    /**
     * Stays -1 when there are no arguments; -1, or any value without its own case, leads to
     * openInterests in the splash observer.
     */
    private var sourceFlow = -1

    private val disposables = CompositeDisposable()

    /**
     * The link is drawn without an underline, and a click is handed to onViewTermsClicked.
     */
    private val termsSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        override fun onClick(textView: View) {
            onViewTermsClicked()

        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SignUpDetailsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        arguments?.let {
            sourceFlow = it.getInt("from")
        }

        // Observed with the fragment's lifecycle, not the view's, so it can fire with no view, and
        // the errorView check then returns early. The value must be non-empty and pass
        // isPhoneNumber to set isOptionalValid and hide the error text.
        viewModel.verificationCode.observe(this) {
            viewModel.verificationCode.value?.let {

                val validationError : TextView = errorView ?: return@observe


                if (it.isPhoneNumber() && it.isNotEmpty()) {
                    viewModel.isOptionalValid.set(true)
                    validationError.visibility = View.GONE
                } else {
                    viewModel.isOptionalValid.set(false)
                    validationError.visibility = View.VISIBLE
                }
            }
        }

        viewModel.successEvent.observe(this) {

            // The sign_in_flow flag is written on every success event, before the biometric
            // branch, and is skipped if any link in the chain is null.
            gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean("sign_in_flow", true)?.apply()

            if(viewModel.showError.get()) {
                // encrypt the password and store both parts of the result
                val pair = gswStoreUtils.encrypt(alias = "gsw_key_secure_enc", input = viewModel.password.get().stringOrEmpty(), isAuthorizationRequared = false)

                val observer = viewModel.userDataRepository.saveEncryptedKey(pair.second)
                        .andThen(viewModel.userDataRepository.saveUserKey(pair.first))
                        .doOnComplete { startSplash(true) }

                // A completed chain calls startSplash(true) via doOnComplete, and any error in
                // either save calls startSplash(false). The subscription is kept so onDestroy can
                // clear it.
                disposables.add(observer.subscribe({}, { startSplash(false) }))
            }
            else startSplash(false)

        }

        viewModel.createAccountResult.observe(this) {
            if (it?.status == ResourceState.ERROR) {

                // Only an error whose cause message is exactly "Network" gets the retry dialog;
                // every other error is treated as an existing account.
                if (it.message?.cause?.message == "Network") {

                    requireContext().showTextConfirmDialog(
                        R.string.error_header,
                        ErrorMessageFactory.toUserMessage(requireContext(), it.message),
                        R.string.button_retry,
                        R.string.view_profile_cancel_button,
                        positiveListener = { dialogInterface, _ ->
                            viewModel.submitAccount()
                            dialogInterface.dismiss()
                        }
                    )

                } else {
                    requireContext().showTextConfirmDialog(
                        R.string.error_header_existing_account,
                        ErrorMessageFactory.toUserMessage(requireContext(), it.message),
                        R.string.account_error_dialog_positive,
                        R.string.account_error_dialog_negative,
                        positiveListener = { _, _ ->
                            viewModel.createAccountResult.value = null
                            viewModel.resetForm()
                            gswActivity?.gswNavigator?.openLoginFromSignUpDetails()
                        },
                        negativeListener = { _, _ ->
                            viewModel.createAccountResult.value = null
                            gswActivity?.gswNavigator?.stepBack()
                        }
                    )
                }
            }
        }

        splashViewModel.splashResult.observe(this) {
            if (it.status  == ResourceState.SUCCESS) {
                viewModel.resetForm()

                // For example, from=1 steps back, 2 or 3 stays here, 4 calls
                // openInterestsFromSignUpDetails(4), and 0 or -1 opens interests.
                when(sourceFlow) {
                    1 -> gswActivity?.gswNavigator?.stepBack()

                    2, 3 -> {
                        // no navigation for these flows
                    }

                    4, 5 -> {
                        gswActivity?.gswNavigator?.openInterestsFromSignUpDetails(sourceFlow)
                    }

                    else -> {
                        gswActivity?.gswNavigator?.openInterests()
                    }

                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val mTermsPrivacyText = getString(R.string.i_agree_to_the_sign_up_flow)
        val mSpantext = getString(R.string.account_terms_of_use_privacy)
        val cs =
                SpannableString("$mTermsPrivacyText $mSpantext")

        // The span starts after the first string and its joining space. If the first text has 10
        // characters, indices 11 to the end are clickable, which covers only the terms text.
        cs.setSpan(
                termsSpan,
                (mTermsPrivacyText.length + 1), cs.length
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val signupActivity: SignUpDetailsFragment = this

        val sign = DataBindingUtil.inflate<SplashScreenBinding>(inflater, R.layout.sign_up_details_fragment, container, false)?.apply {
            dataWrapper = viewModel
            splashViewModel = this@SignUpDetailsFragment.splashViewModel
            stateHolder = signupActivity
            lifecycleOwner = signupActivity

            helperText.text = cs
            // ClickableSpan receives taps only with LinkMovementMethod; the transparent highlight
            // hides the pressed-link tint.
            helperText.movementMethod = LinkMovementMethod.getInstance()
            helperText.highlightColor = Color.TRANSPARENT

            errorView = titleText

            // The view lifecycle is the owner, so the observer is removed when this view is destroyed.
            viewModel.selectedCountryIndex.observe(this@SignUpDetailsFragment.viewLifecycleOwner) {
                viewModel.countryOptions.value?.let { countries ->
                    countries[it]?.let {
                        viewModel.selectedCountry.set(it)

                        // The match is on the country's display name. United States shows
                        // confirmField, shrinks inputField to 40% width, opts into marketing and
                        // unsets terms. Other countries hide confirmField while keeping its space
                        // (INVISIBLE), widen inputField to 74% and set the opposite flags.
                        if(it.name == "United States") {
                            confirmField.visibility = View.VISIBLE
                            (inputField.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = .40f
                            viewModel.isMarketingOptIn.set(true)
                            viewModel.isTermsAccepted.set(false)
                        } else {
                            confirmField.visibility = View.INVISIBLE
                            (inputField.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = .74f
                            viewModel.isMarketingOptIn.set(false)
                            viewModel.isTermsAccepted.set(true)
                        }

                        // The footer always mirrors confirmField's visibility.
                        footerText.visibility = confirmField.visibility
                    }
                }
            }
        }

        return sign?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending key-save chain, so its startSplash will not run after destroy.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view reference that the verification-code observer reads.
        errorView = null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Sign Up - Name, Country, Phone")
        analytics.trackPageView("create-account")
    }

    override fun onBackPressed() {
        analytics.trackButtonClick("back")
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onSubmitClicked() {
        // A missing country and an invalid phone are checked separately, so the toast and the
        // dialog can both appear; submitAccount runs only when neither applies.
        if (viewModel.selectedCountry.get()?.code.isNullOrEmpty() || !viewModel.isPhoneValid.get()) {

            //show toast if country is not selected
            if (viewModel.selectedCountry.get()?.code.isNullOrEmpty()) {
                requireContext().showToast(getString(R.string.please_select_your_country))

            }

            if (!viewModel.isPhoneValid.get()) {

                gswActivity?.showTermsDialog(R.string.dialog_terms_and_agreement_title, R.string.dialog_terms_and_agreement_message,
                        R.string.dismiss)
            }

        } else {
            analytics.trackButtonClick("Create Account")
            viewModel.submitAccount()
        }
    }

    private fun startSplash(biometricSaved : Boolean) {
        // The base-class flag records whether the encrypted key was saved, before
        // splashViewModel.start drives the splashResult observer.
        isBiometricEnabled = biometricSaved
        splashViewModel.start()
    }

    fun onViewTermsClicked() {
        analytics.trackButtonClick("View Terms of Use And Privacy Policy")
        gswActivity?.gswNavigator?.openPrivacyTosFromSignUpDetails()
    }
}
