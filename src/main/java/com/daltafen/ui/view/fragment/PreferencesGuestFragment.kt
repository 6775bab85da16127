/*
 * Runs the guest account screen. It reflects whether a Ticketmaster account is linked, fills a
 * country spinner, and opens interests, login, sign-up, order history and feedback, logging out of
 * Ticketmaster where those flows require it. Both view models are scoped to the host activity, so
 * their LiveData state outlives this fragment. onCreate registers observers tied to the fragment's
 * lifecycle. onCreateView binds the layout, starts the profile view model and sets the hint and
 * showSpinner from the login state. Error dialogs for several LiveData sources are wired through
 * setErrorListener.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.daltafen.ui.viewmodel.MyProfileViewModel
import com.belravel.nba.warriors.R
import app.databinding.MyProfileBinding
import app.ui.inject.MyProfileHandler
import dagger.android.support.AndroidSupportInjection
import app.model.CountryList
import app.data2.Resource
import app.util.booleanOrFalse
import app.viewmodel.SubscriptionViewModel

class PreferencesGuestFragment : BaseTicketFragment(), MyProfileHandler {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy alive.
     */
    private var binding: MyProfileBinding? = null

    /**
     * Assigned from the binding's countrySpinner in onCreateView. populateLocationSpinner only
     * runs through an observer tied to viewLifecycleOwner, so it always sees this set.
     */
    private lateinit var locationUserSpinner: AppCompatSpinner

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[MyProfileViewModel::class.java]

    }

    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[SubscriptionViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(PreferencesGuestFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // These observers are tied to the fragment rather than its view, so they remain active
        // while the view is recreated.
        observeViewModels()

        // check whether the user is logged in to Ticketmaster
        if (isTicketMasterLoggedIn()) {
            getLoggedInTMEmail(ticketMasterViewModel.loggedInEmail)
            viewModel.showSpinner.postValue(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<MyProfileBinding?>(
            inflater,
            R.layout.fragment_preferences_guest,
            container,
            false
        ) ?: return null
        binding.apply {
            setViewModel(this@PreferencesGuestFragment.viewModel)
            profile = this@PreferencesGuestFragment
            lifecycleOwner = this@PreferencesGuestFragment
            locationUserSpinner = this.countrySpinner
        }
        this.binding = binding
        this@PreferencesGuestFragment.viewModel.start()
        val params = binding.countrySpinner.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes pixel values, so these margins are not scaled by screen density.
        params.setMargins(30, 10, 20, 10)
        binding.countrySpinner.layoutParams = params

        // check whether the user is logged in to Ticketmaster
        if (!isTicketMasterLoggedIn()) {
            viewModel.nameHint.postValue(getString(R.string.sign_and_link_label))
            viewModel.showSpinner.postValue(false)
        } else {
            getLoggedInTMEmail(ticketMasterViewModel.loggedInEmail)
            viewModel.showSpinner.postValue(true)
        }

        // Uses viewLifecycleOwner because the callback touches the spinner, which exists only
        // while the view does.
        viewModel.countriesResource.observe(viewLifecycleOwner) {
            populateLocationSpinner(it)
        }

        setupTopBarWithTitleOnly(getString(R.string.my_account_label), binding.root)
        setCloseButtonIcon(R.drawable.ic_back_arrow, binding.root)
        setCloseButtonListener(binding.root, this::onBackClicked)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Account Information")
        analytics.trackPageView("my-profile")
        if (isTicketMasterLoggedIn()) {
            getLoggedInTMEmail(ticketMasterViewModel.loggedInEmail)
        }
    }

    private fun onBackClicked(view: View?) {
        onSignInClicked()
    }

    private fun onSignInClicked() {
        // While activityViewModel.loading is true, back resets the host activity instead of
        // stepping back.
        if (activityViewModel.loading.get()) {
            resetHostActivity()
        } else {
            gswActivity?.gswNavigator?.stepBack()
        }
    }

    private fun onSignInRequired(dialogInterface: DialogInterface, i: Int) {
        gswActivity?.gswNavigator?.stepBack()
    }

    /**
     * Null data yields an empty adapter. A stored selectedCountryIndex, if present, is reapplied
     * after the adapter is swapped, so the earlier selection shows again.
     */
    private fun populateLocationSpinner(resource: Resource<List<CountryList.Country>>) {
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.gsw_spinner_redesign_item,
            resource.data ?: emptyList()
        )
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        locationUserSpinner.adapter = arrayAdapter

        viewModel.selectedCountryIndex.value?.let { selection ->
            locationUserSpinner.setSelection(selection)
        }
    }

    override fun onInterestsClicked() {
        analytics.trackButtonClick("see my interests")
        // Collects only interests flagged isExplicit across all categories. If no interests have
        // loaded, the navigator opens with an empty list.
        val selectedIds: MutableList<String> = mutableListOf()
        viewModel.interestsResource.value?.data?.categories?.forEach {
            it.interests.forEach { interest ->
                if (interest.isExplicit) selectedIds.add(interest.id)
            }
        }
        gswActivity?.gswNavigator?.openMyProfileInterests(selectedIds)
    }

    /**
     * Clears the Ticketmaster session, restores the sign-in hint with showSpinner false, and
     * unlinks the ticket account. onLoginClicked and onSignUpClicked repeat this sequence when a
     * Ticketmaster session exists, though sign-up navigates first.
     */
    override fun onSignOutClicked() {
        logOutFromTicketMaster()
        viewModel.showSpinner.postValue(false)
        viewModel.nameHint.postValue(getString(R.string.button_tm_sign_in))
        viewModel.unlinkTicket()
    }

    override fun onUserLoggedIn() {
        viewModel.showSpinner.postValue(true)
        getLoggedInTMEmail(ticketMasterViewModel.loggedInEmail)
    }

    override fun onEditProfileClicked() {
    }

    override fun onNotificationSettingsClicked() {
    }

    override fun onPrivacyClicked() {
    }

    override fun onDeleteAccountClicked() {
    }

    override fun onUserLoggedOut() {
    }

    override fun onLoginClicked() {
        analytics.trackButtonClick("Login")
        // Biometric login is switched off before the login screen opens. The chain is skipped if
        // the activity or its preferences are null.
        gswActivity?.sharedPreferences?.getPrefs()?.edit()
            ?.putBoolean("UserBioMetricsEnabled", false)?.apply()
        if (isTicketMasterLoggedIn()) {

            logOutFromTicketMaster()
            viewModel.showSpinner.postValue(false)
            viewModel.nameHint.postValue(getString(R.string.button_tm_sign_in))
            viewModel.unlinkTicket()
        }
        gswActivity?.gswNavigator?.openLoginFromGuestProfile()
    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {
    }

    fun onBackPressed() {
        // When logged in, the tickets screen is shown and the back callback is enabled. Otherwise
        // updateBackCallbackEnabled decides.
        when {
            isTicketMasterLoggedIn() -> {
                gswActivity?.showTicketsFragment()
                backPressedCallback?.isEnabled = true
            }
            else -> {
                updateBackCallbackEnabled()
            }
        }
    }

    override fun onSignUpClicked() {
        analytics.trackButtonClick("Sign Up")
        gswActivity?.gswNavigator?.openSignUpFromGuestProfile()
        if (isTicketMasterLoggedIn()) {

            logOutFromTicketMaster()
            viewModel.showSpinner.postValue(false)
            viewModel.nameHint.postValue(getString(R.string.button_tm_sign_in))
            viewModel.unlinkTicket()
        }
    }

    private fun onCancelClicked(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        onSignOutClicked()
    }

    private fun updateSignInState(
        viewModel: MyProfileViewModel,
        resource: Resource<out Pair<*, Boolean?>>
    ) {
        // Non-success statuses are ignored. On success without a Ticketmaster login, the hint
        // resets and showSpinner becomes false. When logged in, showSpinner is the negation of the
        // pair's second value, with null read as false: second = true gives false, and second =
        // null gives true.
        if (resource.status == ResourceState.SUCCESS) {
            if (!isTicketMasterLoggedIn()) {

                viewModel.nameHint.postValue(getString(R.string.button_tm_sign_in))

                viewModel.showSpinner.postValue(false)
            }
            else {
                viewModel.showSpinner.postValue(!(resource.data?.second.booleanOrFalse()))
            }
        }
    }

    private fun onSignUpResourceSuccess(viewModel: MyProfileViewModel, resource: Resource<*>) {
        // The resource argument is not read. The current logoutState value is checked instead, and
        // only on SUCCESS does it hide loading and open the welcome screen.
        if (viewModel.logoutState.value?.status == ResourceState.SUCCESS) {
            hideLoading()
            gswActivity?.gswNavigator?.openWelcomeFromLogOut()
        }
    }

    private fun onRetryClicked(viewModel: MyProfileViewModel, dialogInterface: DialogInterface, i: Int) {
        viewModel.logout()
    }

    private fun onDismissClicked(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    private fun updateSignInLabel(tmEmail: String) {
        viewModel.nameHint.postValue(tmEmail)
    }

    /**
     * Both logout dialog outcomes dismiss, log out of Ticketmaster and restore the sign-in hint.
     * Declining then resets the host activity, while confirming only updates the back callback.
     */
    private fun onLogoutDeclined(
        viewModel: MyProfileViewModel,
        dialogInterface: DialogInterface,
        whichButton: Int,
    ) {
        dialogInterface.dismiss()
        logOutFromTicketMaster()
        viewModel.nameHint.postValue(getString(R.string.button_tm_sign_in))
        resetHostActivity()
    }

    private fun onLogoutConfirmed(
        viewModel: MyProfileViewModel,
        dialogInterface: DialogInterface,
        whichButton: Int,
    ) {
        dialogInterface.dismiss()
        logOutFromTicketMaster()
        viewModel.nameHint.postValue(getString(R.string.button_tm_sign_in))
        updateBackCallbackEnabled()
    }

    private fun observeViewModels() {

        ticketMasterViewModel.loggedInEmail.observe(this, Observer {
            updateSignInLabel(it)
        })

        viewModel.run {
            logoutState.observe(this@PreferencesGuestFragment) {
                onSignUpResourceSuccess(this, it)
            }
            userUpdates.observe(this@PreferencesGuestFragment, this@PreferencesGuestFragment::onUserUpdated)
            validationTrigger.observe(this@PreferencesGuestFragment, this@PreferencesGuestFragment::onValidationTriggered)
            countryIndexTrigger.observe(this@PreferencesGuestFragment, this@PreferencesGuestFragment::onTabIndexChanged)
            ticketMasterViewModel.getPaymentResult().observe(this@PreferencesGuestFragment, Observer { resource ->
                updateSignInState(this, resource)
            })
            selectedCountryIndex.observe(this@PreferencesGuestFragment, this@PreferencesGuestFragment::onLocationSelected)

            // Button callbacks per source: userLiveData's negative button steps back, and
            // logoutState's positive button retries logout. Payment-result errors pick
            // onLogoutConfirmed or onLogoutDeclined. unlinkResult's positive button dismisses and
            // signs out again, while its negative button only dismisses.
            setErrorListener(
                liveData = userLiveData,
                viewModel = viewModel,
                negativeListener = this@PreferencesGuestFragment::onSignInRequired,
            )

            setErrorListener(
                liveData = logoutState,
                positiveListener = { dialog, which -> onRetryClicked(this, dialog, which) },
            )

            setErrorListener(
                liveData = countriesResource,
                viewModel = viewModel,
            )

            setErrorListener(
                liveData = interestsResource,
                viewModel = viewModel,
            )

            setErrorListener(
                liveData = ticketMasterViewModel.getPaymentResult(),
                positiveListener = { dialog, which -> onLogoutConfirmed(this, dialog, which) },
                negativeListener = { dialog, which -> onLogoutDeclined(this, dialog, which) },
            )

            setErrorListener(
                liveData = unlinkResult,
                positiveListener = this@PreferencesGuestFragment::onCancelClicked,
                negativeListener = this@PreferencesGuestFragment::onDismissClicked,
            )
        }
    }

    private fun onUserUpdated(unit: Unit) {

    }

    private fun onValidationTriggered(unit: Unit) {

    }

    private fun onTabIndexChanged(tabIndex: Int) {

    }

    private fun onLocationSelected(countryIndex: Int) {
        // Looks up the index in the loaded country list. updateCountry runs only when the chosen
        // code differs from the user's current country, so reselecting the same country sends no
        // update.
        viewModel.countriesResource.value?.data?.get(countryIndex)?.let { country ->
            if (viewModel.userLiveData.value?.data?.country != country.code) {
                viewModel.updateCountry(country.code)
            }
        }
    }

    /**
     * Back runs the loading check in onSignInClicked, logout runs the full sign-out, and delete
     * calls onDeleteAccountClicked; the remaining callbacks have empty bodies.
     */
    override fun onBack() = onBackClicked(null)
    override fun onLogout() = onSignOutClicked()
    override fun onDelete() = onDeleteAccountClicked()
    override fun onRefresh() {}
    override fun onAvatarClick() {}
    override fun onCancel() {}
    override fun onSave() {}
    override fun onPhoneClick() {}
    override fun onEmailClick() {}
    override fun onNameClick() {}
    override fun onPhotoClick() {}

    /**
     * Both navigation calls do nothing if the activity or its navigator is null.
     */
    override fun onNavigateAccount() {
        gswActivity?.gswNavigator?.openOrderHistoryFromGuest()
    }

    override fun onNavigateHelp() {
        gswActivity?.gswNavigator?.openSendFeedbackDialogue()
    }
}
