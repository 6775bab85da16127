/*
 * Drives the account sign-up screen by binding a form to a `CreateAccountViewModel` that is shared
 * across the activity, and by chaining the welcome, account and splash view models through
 * LiveData observers. The flow starts in onCreate, where welcome's start leads to a splash load,
 * and `onCreateAccountClick` submits the form. Account success records sign-in flags, may store
 * the encrypted password, and then starts a fresh splash load. The second successful splash result
 * resets the form and routes by the "from" argument. `onCreateView` wires the terms and privacy
 * links, the country-dependent zip field, and text watchers that keep view-model fields and
 * validity flags in step with typing.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.inject.SignUpStateViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.applyLightSystemBars
import com.daltafen.ui.utils.showTextConfirmDialog
import com.daltafen.ui.utils.showToast
import com.daltafen.ui.view.fragment.base.BaseFingerPrintFragment
import com.daltafen.ui.viewmodel.SplashScreenViewModel
import com.daltafen.ui.viewmodel.WelcomeViewModel
import com.belravel.nba.warriors.R
import net.ixrino.Connectable
import app.databinding.SignUpFragmentBinding
import io.reactivex.disposables.CompositeDisposable
import app.errors.ErrorMessageFactory
import app.data3.stringOrEmpty
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.model.CountryList
import app.viewmodel.CreateAccountViewModel
import app.ui.KeystoreCipher
import app.ui.isFullName
import app.ui.isPhoneNumber
import app.ui.isZipCode

class SignUpFragment : BaseFingerPrintFragment(), SignUpStateViewModel {

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var viewModelFactory: ViewModelFactory

    @Inject lateinit var sessionHelper: Connectable

    @Inject lateinit var gswStoreUtils: KeystoreCipher

    /**
     * Scoped to the activity rather than the fragment, so form state survives this fragment and
     * can be read by other screens of the same activity; resetForm is the only place it is cleared
     * here.
     */
    private val viewModel: CreateAccountViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(CreateAccountViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so its splash result and loading state are dropped with the
     * fragment; the first access must come after onAttach has injected viewModelFactory.
     */
    private val splashScreenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SplashScreenViewModel::class.java)
    }

    private val welcomeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(WelcomeViewModel::class.java)
    }

    /**
     * Holds the key-saving chain started on account success; cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    private var validationMessageView: TextView? = null

    private val termsSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        override fun onClick(view: View) {
            onTermsOfUseClick()
        }
    }

    /**
     * Keeps -1 when there are no arguments; if arguments exist without "from", getInt yields 0,
     * which also falls to the default route in the final splash observer.
     */
    private var fromScreen = -1

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields, and the lazy view models
        // that depend on viewModelFactory, are ready before any base-class or lifecycle code
        // touches them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SignUpFragment::class.simpleName)

        super.onCreate(savedInstanceState)
        arguments?.let {
            fromScreen = it.getInt("from")
        }

        // Prefills the phone field from a stored preference, and the two password fields from
        // arguments; each missing value becomes an empty string.
        viewModel.phoneNumber.set(
            gswActivity?.let {
                gswActivity?.sharedPreferences?.getPrefs()?.getString("PASSWORDLESS_EMAIL_ADDRESS", "")
            }.stringOrEmpty()
        )
        viewModel.password.set(arguments?.getString("PASSWORD_SIGN_UP", "").stringOrEmpty())
        viewModel.confirmPassword.set(arguments?.getString("PASSWORDLESS_AUTH_LINK", "").stringOrEmpty())

        viewModel.verificationCode.observe(this) {
            // Returns early while the code or the message view is null, leaving isOptionalValid
            // unchanged. Because `and` is not short-circuiting, isPhoneNumber is evaluated even
            // for empty text, which counts as invalid and shows the message.
            val text = viewModel.verificationCode.value ?: return@observe
            val messageView = validationMessageView ?: return@observe
            val isPhone = text.isPhoneNumber()
            val isValid = text.isNotEmpty() and isPhone
            viewModel.isOptionalValid.set(isValid)
            messageView.visibility = if (isValid) View.GONE else View.VISIBLE
        }

        // Starting the welcome load leads, through userResult below, to the first splash load.
        welcomeViewModel.start()

        welcomeViewModel.userResult.observe(this) {
            splashScreenViewModel.start()
        }

        welcomeViewModel.signedInEvent.observe(this) {
            gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean("sign_in_flow", true)
                ?.apply()
        }

        // Country selection opens only when this splash succeeds and terms were accepted.
        splashScreenViewModel.splashResult.observe(this) { resource ->
            if (resource.status == ResourceState.SUCCESS && viewModel.isTermsAccepted.get()) {
                gswActivity?.gswNavigator?.openSelectCountryFromSignUp()
            }
        }

        setErrorListener(welcomeViewModel.loadingState)
        setErrorListener(splashScreenViewModel.splashResult, splashScreenViewModel)

        // Runs after the account is created: it leaves passwordless sign-up mode and marks the
        // sign-in flow before any splash load starts.
        viewModel.successEvent.observe(this) {
            gswActivity?.sharedPreferences?.getPrefs()?.edit()
                ?.putBoolean("PASSWORDLESS_SIGNUP_MODE", false)?.apply()
            gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean("sign_in_flow", true)?.apply()
            if (viewModel.showError.get()) {
                // The password is encrypted synchronously here; only the subscription below is
                // asynchronous.
                val (encrypted, iv) = this.gswStoreUtils.encrypt(
                    "gsw_key_secure_enc",
                    viewModel.password.get().stringOrEmpty(),
                    false
                )
                // The IV is saved first and the ciphertext only after it completes. Success
                // continues with biometrics on; any error in either save skips doOnComplete and
                // continues with biometrics off, so a splash load starts either way.
                compositeDisposable.add(
                    viewModel.userDataRepository.saveUserKey(iv)
                        .andThen(viewModel.userDataRepository.saveEncryptedKey(encrypted))
                        .doOnComplete { onPasswordlessSignInDone() }
                        .subscribe({}, { startSignInAfterBiometric(false) })
                )
            } else {
                startSignInAfterBiometric(false)
            }
        }

        viewModel.createAccountResult.observe(this) { resource ->
            if (resource != null && resource.status == ResourceState.ERROR) {
                // Only a cause whose message equals "Network" gets the retry dialog, which
                // resubmits the same form; any other error is treated as an existing-account case.
                if (resource.message?.cause?.message == "Network") {
                    requireContext().showTextConfirmDialog(
                        header = R.string.error_header,
                        message = ErrorMessageFactory.toUserMessage(requireContext(), resource.message),
                        positiveButton = R.string.button_retry,
                        negativeButton = R.string.view_profile_cancel_button,
                        positiveListener = { dialog, _ ->
                            viewModel.submitAccount()
                            dialog.dismiss()
                        }
                    )
                } else {
                    requireContext().showTextConfirmDialog(
                        header = R.string.error_header_existing_account,
                        message = ErrorMessageFactory.toUserMessage(requireContext(), resource.message),
                        positiveButton = R.string.account_error_dialog_positive,
                        negativeButton = R.string.account_error_dialog_negative,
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

        // This second observer also reacts to a successful splash result, alongside the one above.
        // The settings load that onCreate starts succeeds before any account exists, so only the
        // one that follows the new account's sign-in resets the form and navigates here (and may
        // also open country selection through the first observer).
        splashScreenViewModel.splashResult.observe(this) { resource ->
            if (resource.status == ResourceState.SUCCESS && viewModel.createAccountResult.value?.status == ResourceState.SUCCESS) {
                viewModel.resetForm()
                // For example, "from"=1 steps back, 2 or 3 stays on this screen, 4 passes 4 into
                // openInterestsFromOtherFlows, and 0 or -1 opens interests from sign-up.
                when (fromScreen) {
                    1 -> gswActivity?.gswNavigator?.stepBack()
                    2, 3 -> {
                    }
                    4, 5 -> {
                        gswActivity?.gswNavigator?.openInterestsFromOtherFlows(fromScreen)
                    }
                    else -> gswActivity?.gswNavigator?.openInterestsFromSignUp()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val str = getString(R.string.i_agree_to_the_sign_up_flow)
        val ssb = SpannableString(str)
        val termsStr = getString(R.string.account_terms_of_use)
        val privacyStr = getString(R.string.account_privacy)
        val binding = DataBindingUtil.inflate<SignUpFragmentBinding>(
            inflater, R.layout.sign_up_fragment, container, false
        )

        binding.screenModel = viewModel
        binding.splashViewModel = splashScreenViewModel
        binding.actions = this
        binding.lifecycleOwner = this
        setupBiometricButton(binding.checkBoxEnableFingerprint)

        // Both link texts must occur inside the agreement string, because these indexes are used
        // directly as span starts and ends.
        val termsIndex = str.indexOf(termsStr, 0)
        val privacyIndex = str.indexOf(privacyStr, 0)

        val termsClickSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(view: View) {
                onTermsOfUseClick()
            }
        }

        val privacyClickSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(view: View) {
                onPrivacyPolicyClick()
            }
        }

        ssb.setSpan(termsClickSpan, termsIndex, termsIndex + termsStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(privacyClickSpan, privacyIndex, privacyIndex + privacyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.linksClickable = true
        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.setText(ssb, TextView.BufferType.SPANNABLE)

        // Observes with viewLifecycleOwner so the observer is removed with the view, since it
        // touches binding views. The zip field is shown only when the country's name is exactly
        // "United States", and the footer copies its visibility.
        viewModel.selectedCountryIndex.observe(viewLifecycleOwner) {index->
            val selectedCountry: CountryList.Country? =
                viewModel.countryOptions.value?.get(index)
            selectedCountry?.let {
                viewModel.selectedCountry.set(it)
                if (it.name == "United States"){
                    binding.editTextZipCode.visibility = View.VISIBLE
                }else {
                    binding.editTextZipCode.visibility = View.GONE
                }
                binding.footerText.visibility = binding.editTextZipCode.visibility
            }
        }


            binding.editTextNme.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                    // Updated on every keystroke, so the view model always holds the current name
                    // text.
                    viewModel.fullName.set(s.toString())
                    // isEmailValid, which the address check reads, reflects only whether the typed
                    // text passes the full-name check.
                    viewModel.isEmailValid.set(s.toString().isFullName())
                }

            })

            // Mirrors the zip text into stateCode on each change.
            binding.editTextZipCode.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                    viewModel.stateCode.set(s.toString())
                    // Empty text counts as valid, so the zip can be left blank; otherwise the text
                    // must pass isZipCode.
                    viewModel.canAutoFill.set(s.toString().isZipCode() || s.toString().isEmpty())
                }
            })

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the pending key-save chain so its callbacks do not start a splash load after
        // the fragment is gone.
        compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the terms or privacy screens reapplies the bars
        // and logs another screen view.
        gswActivity?.applyLightSystemBars()

        analytics.trackScreenView(this, "Sign Up - E-mail & Password")
        analytics.trackPageView("sign-up")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pan mode keeps the window from resizing when the keyboard opens.
        gswActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        /* Handle physical hardware back press */
        view.isFocusableInTouchMode = true
        // The root view must be focusable and focused to receive hardware key events through
        // setOnKeyListener.
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> if (event.action == KeyEvent.ACTION_UP) {
                    // When the screen was opened with STARTED_SPLASH_SCREEN set, back goes to the
                    // welcome screen and passes along the same arguments; otherwise it pops one
                    // step.
                    val shouldQuiet = arguments?.getBoolean("STARTED_SPLASH_SCREEN", false)
                        ?: false
                    when {
                        shouldQuiet -> gswActivity?.gswNavigator?.openWelcomeFromPasswordless(
                            arguments
                        )
                        else -> gswActivity?.gswNavigator?.stepBack()
                    }
                }

            }
            // Only the back key is consumed, and other keys pass through. The branch above runs
            // only on the key-up event, so one press acts once.
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onCreateAccountClick() {
        // Either failure blocks submission, and both messages can show together: the toast for a
        // missing country code and the dialog when isPhoneValid is false.
        if (viewModel.selectedCountry.get()?.code.isNullOrEmpty() || !viewModel.isPhoneValid.get()) {
            if (viewModel.selectedCountry.get()?.code.isNullOrEmpty()) {
                requireContext().showToast(getString(R.string.please_select_your_country))
            }
            if (!viewModel.isPhoneValid.get()) {
                gswActivity?.showTitledDialog(
                    title = R.string.dialog_terms_and_agreement_title,
                    message = R.string.dialog_terms_and_agreement_message,
                    confirmLabel = R.string.dismiss
                )
            }

        } else {
            analytics.trackButtonClick("Create Account")

            // The outcome arrives through createAccountResult and successEvent observed in
            // onCreate.
            viewModel.submitAccount()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun startSignInAfterBiometric(useBiometric: Boolean) {
        // The base-class flag is set before the splash load starts, so whatever reacts to that
        // load sees the chosen biometric setting.
        isBiometricEnabled = useBiometric
        splashScreenViewModel.start()
    }

    private fun onPasswordlessSignInDone() {
        // Reached only after both the IV and the ciphertext have been saved.
        startSignInAfterBiometric(true)
    }

     fun onTermsOfUseClick() {
        // The terms and privacy links report the same analytics label, so the event alone does not
        // tell which one was tapped.
        analytics.trackButtonClick("View Terms of Use And Privacy Policy")
        gswActivity?.gswNavigator?.openTosFromSignUp()
    }

     fun onPrivacyPolicyClick() {
        analytics.trackButtonClick("View Terms of Use And Privacy Policy")
        gswActivity?.gswNavigator?.openPrivacyFromSignUp()
    }
}
