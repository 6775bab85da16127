/*
 * Binds the activity-scoped MyProfileViewModel and PaymentCardsViewModel to the profile layout,
 * and acts as the layout's click handler and as the card lists' listener. Each view creation wires
 * the form fields back into the view model and starts the user and card loads, then observes the
 * results. The edit state drives the edit button's text and the cancel button, and a country
 * picked while editing becomes the country code. A successful sign-out opens the welcome screen,
 * and an added card reloads the list. Many handler methods forward to others, and the rest do
 * nothing.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.MyProfileFormBinding
import app.di5.ViewModelFactory
import app.ui.adapter.PaymentMethodAdapter
import app.ui.inject.CardSelectListener
import app.ui.inject.MyProfileHandler
import app.viewmodel.PaymentCardsViewModel
import com.belravel.nba.warriors.R
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.viewmodel.MyProfileViewModel
import dagger.android.support.AndroidSupportInjection
import sqip.CardDetails
import javax.inject.Inject

/**
 * The signed-in user's profile (the guest's is PreferencesGuestFragment), the handler of
 * MyProfileBindingImpl: the personal details with edit, save and cancel, the cards, the order,
 * discount and parking history, the ticket account, interests, password and sign-out.
 */
class MyProfileFragment : BasePaymentsFragment(), MyProfileHandler, CardSelectListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Activity-scoped, so its state outlives this fragment's view; it is made on first use after
     * attach.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[MyProfileViewModel::class.java]
    }

    /**
     * Also activity-scoped; its add-card result is observed below.
     */
    private val cardsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[PaymentCardsViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when the inflate yields no binding.
        val binding = DataBindingUtil.inflate<MyProfileFormBinding>(inflater, R.layout.fragment_my_profile, container, false)
            ?: return null
        binding.setViewModel(viewModel)
        binding.setProfile(cardsViewModel)
        // This fragment receives the layout's clicks through its MyProfileHandler methods.
        binding.setSettings(this)
        binding.lifecycleOwner = viewLifecycleOwner
        // The team's and the food and drink cards (the base names them interestsList and hobbiesList).
        binding.interestsList.adapter = PaymentMethodAdapter(this)
        // Both lists take this fragment as their CardSelectListener.
        binding.hobbiesList.adapter = PaymentMethodAdapter(this)
        // The sign-out row: the binding sets only whether it takes clicks.
        binding.hobbiesValue.setOnClickListener { onSignOutClicked() }
        // The fields write what is typed back into the view model, which checks and saves it (the
        // base's names are not the fields': first name, last name, e-mail, phone, zip code).
        listOf(
            binding.addressInput to viewModel.firstName, binding.zipInput to viewModel.lastName,
            binding.phoneInput to viewModel.email, binding.bioInput to viewModel.phone, binding.searchInput to viewModel.zipCode
        ).forEach { (input, field) -> input.doAfterTextChanged { if (field.value != it.toString()) field.value = it.toString() } }
        setupTopBarWithTitleOnly(getString(R.string.my_profile_title), binding.root)
        // Shown only while editing; see the isEditing observer.
        val cancel = binding.root.requireViewById<View>(R.id.cancelEditButton)
        cancel.setOnClickListener { onCancel() }
        observeViewModels(cancel)
        // Each time the profile shows, the user, and with it the interests, load anew.
        viewModel.start()
        // The cards also reload on each view creation.
        cardsViewModel.loadCards()
        return binding.root
    }

    private fun observeViewModels(cancel: View) {
        viewModel.run {
            // Observed with no action: an active observer keeps these LiveData active for the
            // view's lifetime.
            userUpdates.observe(viewLifecycleOwner) {}
            validationTrigger.observe(viewLifecycleOwner) {}
            countryIndexTrigger.observe(viewLifecycleOwner) {}
            // The country name is refreshed only after a successful user load.
            userLiveData.observe(viewLifecycleOwner) { if (it.status == ResourceState.SUCCESS) updateCountryName() }
            // One button both edits and saves, so its label follows the mode: the save text while
            // editing, the edit text otherwise.
            isEditing.observe(viewLifecycleOwner) { editing ->
                nameHint.value = getString(if (editing) R.string.view_profile_save_button else R.string.my_profile_edit)
                cancel.isVisible = editing
            }
            // The country picked while editing is the one saved.
            selectedCountryIndex.observe(viewLifecycleOwner) { index ->
                val code = countriesResource.value?.data?.getOrNull(index)?.code
                // Writes only while editing, when the countries are loaded, the index is in range
                // and the code differs; e.g. an index whose code is already set changes nothing.
                if (isEditing.value == true && code != null && code != countryCode.value) countryCode.value = code
            }
            logoutState.observe(viewLifecycleOwner) { resource ->
                if (resource?.status == ResourceState.SUCCESS) {
                    gswActivity?.gswNavigator?.openWelcomeFromLogOut()
                }
            }
        }
        // A failed add leaves the list as it is.
        cardsViewModel.addCardResult.observe(viewLifecycleOwner) { if (it.isSuccess) cardsViewModel.loadCards() }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "My Profile")
    }

    override fun onEditClicked() {
        // The edit button saves while editing and enters edit mode otherwise.
        if (viewModel.isEditing.value == true) {
            onSave()
        } else {
            analytics.trackButtonClick("edit profile")
            viewModel.toggleEditMode()
        }
    }

    override fun onSave() {
        analytics.trackButtonClick("save profile")
        viewModel.saveProfile(context)
    }

    /** Leaves editing: the fields go back to the stored user. */
    override fun onCancel() {
        analytics.trackButtonClick("cancel edit profile")
        // The same toggle that enters edit mode, here leaving it without a save.
        viewModel.toggleEditMode()
    }

    override fun onFieldClicked(editText: EditText) {
        // Outside edit mode a tap does not focus the field.
        if (viewModel.isEditing.value == true) editText.requestFocus()
    }

    override fun onInterestsClicked() {
        analytics.trackButtonClick("see my interests")
        // Collects the ids of interests marked isExplicit across all categories; with no interests
        // loaded the list is empty and the screen still opens.
        val selectedIds: MutableList<String> = mutableListOf()
        viewModel.interestsResource.value?.data?.categories?.forEach {
            it.interests.forEach { interest ->
                if (interest.isExplicit) selectedIds.add(interest.id)
            }
        }
        gswActivity?.gswNavigator?.openMyProfileInterests(selectedIds)
    }

    /**
     * A gender tap opens the same interests screen.
     */
    override fun onGenderClicked() = onInterestsClicked()

    override fun onSecondaryActionClicked() {
        analytics.trackButtonClick("change password")
        gswActivity?.gswNavigator?.openChangePasswordFromProfile()
    }

    override fun onPrivacyClicked() {
        gswActivity?.gswNavigator?.openPrivacyTos()
    }

    override fun onOrderHistoryClicked() {
        gswActivity?.gswNavigator?.openOrderHistory()
    }

    override fun onOccupationClicked() {
        gswActivity?.gswNavigator?.openDiscountHistory()
    }

    override fun onParkingHistoryClicked() {
        gswActivity?.gswNavigator?.openParkingHistory()
    }

    override fun onLinkedAccountClicked() {
        gswActivity?.gswNavigator?.openPresenceSdk()
    }

    /** Shown while a ticket account is signed in (showSpinner). */
    override fun onBirthdayClicked() {
        gswActivity?.showTicketsFragment()
    }

    override fun onAddCreditCardClicked() {
        analytics.trackButtonClick("Add a card")
        startCardEntry()
    }

    override fun onCardEntered(cardDetails: CardDetails) {
        // First and last name joined by one space, with a missing part left empty; e.g. only 'Ann'
        // gives 'Ann '.
        val name = "${viewModel.firstName.value.orEmpty()} ${viewModel.lastName.value.orEmpty()}"
        // Sends the card's nonce and postal code with that name; the list reloads when
        // addCardResult reports success.
        cardsViewModel.addCard(cardDetails.nonce, cardDetails.card.postalCode, name)
    }

    override fun onDeletePaymentMethod(type: String, id: String) {
        // The card is deleted only from the dialog's callback, not at the tap.
        gswActivity?.showConfirmDialog(
            R.string.wallet_delete_payment_method,
            R.string.account_skip_dialog_header,
            R.string.delete_account_positive_button,
            R.string.delete_account_negative_button,
            { _, _ -> cardsViewModel.deleteCard(type, id) }
        )
    }

    override fun onSignOutClicked() {
        analytics.trackButtonClick("sign out")
        viewModel.logout()
    }

    /**
     * The handler methods from here on forward to the ones above or, where empty, ignore the
     * event.
     */
    override fun onEditProfileClicked() = onEditClicked()
    override fun onLogout() = onSignOutClicked()
    override fun onBack() {
        gswActivity?.gswNavigator?.stepBack()
    }
    override fun onNavigateAccount() = onOrderHistoryClicked()
    /**
     * A refresh reloads the user as onCreateView does.
     */
    override fun onRefresh() = viewModel.start()
    override fun onAvatarClick() {}
    override fun onDelete() {}
    override fun onPhoneClick() {}
    override fun onEmailClick() {}
    override fun onNameClick() {}
    override fun onPhotoClick() {}
    override fun onNotificationSettingsClicked() {}
    override fun onDeleteAccountClicked() {}
    override fun onLoginClicked() {}
    override fun onSignUpClicked() {}
    override fun onNavigateHelp() {}
}
