/*
 * Runs the settings screen. It binds an activity-scoped SettingsViewModel to the layout and sends
 * the panel's SettingsActions clicks to analytics, dialogs and the navigator. It also mirrors the
 * chat switch into the "show_chat_button" preference and saveEnabled. Back presses and the top
 * bar's back listener both go through checkForChanges. A change callback on notificationSettings
 * turns enabling "locationBasedAlerts" into a finishEvent, which prompts for Bluetooth and
 * location permission.
 */
package com.daltafen.ui.view.fragment

import app.ui.inject.SettingsActions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableMap
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.hasLocationPermission
import com.daltafen.ui.utils.isBluetoothEnabled
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.belravel.nba.warriors.R
import app.databinding.SettingsPanelBinding
import app.di5.ViewModelFactory
import app.util.booleanOrFalse as sportsBooleanOrFalse
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.data2.Resource
import prefs.PrefsCache
import app.util.booleanOrFalse
import app.viewmodel.SettingsViewModel

class SettingsFragment : BaseTopBarFragment(), SettingsActions {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var sharedPreferences: PrefsCache

    /**
     * Scoped to the activity, so this instance and its LiveData values are shared with that
     * activity's other fragments and survive this fragment's recreation. It needs the fragment
     * attached and viewModelFactory injected before first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            SettingsViewModel::class.java
        )
    }
    private var mapChangedCallback: ObservableMap.OnMapChangedCallback<ObservableMap<String, Boolean>, String, Boolean>? =
        null

    // region Lifecycle events
    override fun onAttach(context: Context) {
        // Injection comes before onCreate, where viewModelFactory and analytics are first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SettingsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // Back press handling
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            checkForChanges()
            // Keeping the callback enabled means every back press, not just the first, is routed
            // through checkForChanges instead of the default back handling.
            isEnabled = true
        }

        // Notification Changed Callback
        mapChangedCallback = object :
            ObservableMap.OnMapChangedCallback<ObservableMap<String, Boolean>, String, Boolean>() {
            // Fires for every key change in notificationSettings. Only "locationBasedAlerts"
            // becoming true posts finishEvent, so switching it off or changing another alert
            // prompts nothing.
            override fun onMapChanged(sender: ObservableMap<String, Boolean>?, key: String?) {
                // Location variables has changed
                if (key == "locationBasedAlerts" && sender?.get(key).sportsBooleanOrFalse) {
                    viewModel.finishEvent.postValue(true)
                }
            }
        }

        // add callback to observable map
        viewModel.notificationSettings.addOnMapChangedCallback(mapChangedCallback)

        // Live data callbacks
        viewModel.start()
        // The two checks are independent: Bluetooth being off and a missing location permission
        // each trigger their own request, so one event can raise both prompts.
        viewModel.finishEvent.observe(this) {
            if (!isBluetoothEnabled()) gswActivity?.requestBluetoothPermission()
            if (!gswActivity?.hasLocationPermission().booleanOrFalse) gswActivity?.requestLocationPermission()
        }

        viewModel.cacheClearState.observe(this) { resource ->
            if (resource.status == ResourceState.SUCCESS) {
                // LiveData replays its last value to a new observer. A SUCCESS left in place would
                // send a recreated fragment straight back to the welcome screen, so it is reset to
                // idle first.
                viewModel.cacheClearState.postValue(Resource.idle())
                hideLoading()
                gswActivity?.gswNavigator?.openWelcomeFromSettings()
            }
        }

        setErrorListener(viewModel.settingsLiveData, viewModel)
        // Retrying a failed clear reruns clearCache, the same call the delete-account dialog
        // makes.
        setErrorListener(viewModel.cacheClearState, positiveListener = { _, _ -> viewModel.clearCache() })

        // The OK button on a failed save also steps back, so the user leaves the screen whether
        // the save worked or not.
        setErrorListener(
            viewModel.saveState,
            headerTitle = R.string.error_header,
            message = R.string.update_settings_error_message, positiveMessage = R.string.button_okay,
            positiveListener = { _, _ -> gswActivity?.gswNavigator?.stepBack() })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentHomeBinding = DataBindingUtil.inflate<SettingsPanelBinding>(
            inflater, R.layout.fragment_settings, container, false
        )
        fragmentHomeBinding?.let {
            it.viewModel = viewModel
            it.lifecycleOwner = this
            it.setSettings(this)
            setupTopBarWithBackListener(
                getString(R.string.settings_settings_title),
                { checkForChanges() },
                fragmentHomeBinding.root
            )
            setCloseButtonIcon(R.drawable.ic_back_arrow, fragmentHomeBinding.root)

            // A key that was never written counts as true, so a first visit shows chat enabled and
            // saveEnabled set.
            if (sharedPreferences.getPrefs().getBoolean("show_chat_button", true)) {
                it.switch2.isChecked = true
                viewModel.saveEnabled.set(true)
            } else {
                it.switch2.isChecked = false
                viewModel.saveEnabled.set(false)
            }
        }
        return fragmentHomeBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-attach for a view recreated from the back stack; the registry skips duplicates.
        viewModel.notificationSettings.addOnMapChangedCallback(mapChangedCallback)
        // A Switch flips its checked state before the click listener runs, so isChecked is the new
        // value. It is stored at once with apply(), without waiting for the save dialog.
        requireView().findViewById<Switch>(R.id.CHAT_SWITCH).setOnClickListener {
            if (requireView().findViewById<Switch>(R.id.CHAT_SWITCH).isChecked) {
                sharedPreferences.getPrefs().edit().putBoolean(
                    "show_chat_button",
                    true
                ).apply()
                viewModel.saveEnabled.set(true)
            } else {
                sharedPreferences.getPrefs().edit().putBoolean(
                    "show_chat_button",
                    false
                ).apply()
                viewModel.saveEnabled.set(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the shared map from holding this fragment's callback while it has no view.
        // onViewCreated adds the callback back.
        viewModel.notificationSettings.removeOnMapChangedCallback(mapChangedCallback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the licenses activity, so each one is
        // logged as another screen view and page view.
        analytics.trackScreenView(this, "My Profile Settings")
        analytics.trackPageView("settings")
    }

    // endregion

    // region SettingsActions
    override fun onDeleteAccountClicked() {
        analytics.trackButtonClick("delete account")
        // Nothing is shown without an attached GSWActivity. Only the positive button calls
        // clearCache, and the cacheClearState observer finishes the flow on success.
        gswActivity?.let { context ->
            AlertDialog.Builder(context).setTitle(R.string.settings_delete_account_message)
                .setPositiveButton(
                    R.string.settings_delete_account_positive_button
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    viewModel.clearCache()
                }.setNegativeButton(
                    R.string.settings_delete_account_negative_button
                ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }.create().show()
        }
    }

    override fun onSendFeedbackClicked() {
        analytics.trackButtonClick("Send Feedback")
        gswActivity?.gswNavigator?.openSendFeedbackDialogue()
    }

    override fun onPrivacyClicked() {
        analytics.trackButtonClick("privacy & legal")
        gswActivity?.gswNavigator?.openPrivacyTos()
    }

    override fun onDoNotSellClicked() {
        analytics.trackButtonClick("Do not sell my PI")
        // A missing config, or a null or empty URL, falls back to a generic dialog. Otherwise the
        // web view opens with an empty title and the URL as both members of the pair.
        val doNotSellMyPiURL = viewModel.appConfigDataHolder.value?.doNotSellMyPiURL
        if (doNotSellMyPiURL.isNullOrEmpty()) {
            gswActivity?.let {
                it.showConfirmDialog(
                    R.string.dialog_pi_title,
                    R.string.default_message_generic_display,
                    R.string.dismiss,
                    positiveListener = { dialog: DialogInterface, _: Int -> dialog.dismiss() })
            }
        } else {
            gswActivity?.gswNavigator?.openWebView(
                "",
                Pair(doNotSellMyPiURL, doNotSellMyPiURL)
            )
        }
    }

    override fun onAcknowledgementsClicked() {
        analytics.trackButtonClick("Acknowledgements")
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.profile_acknowledgements_button))
        startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
    }
    // endregion

    // region Helper methods
    // Leaves the screen; with unsaved changes the user is asked first
    private fun checkForChanges() = if (viewModel.hasNoChanges()) {
        // The save prompt appears when hasNoChanges() returns true; when it returns false, the
        // screen steps back at once. After the user confirms, stepBack follows saveChanges
        // immediately and does not wait for saveState. Cancel does nothing, so the user stays.
        askToSaveChanges { confirmed ->
            if (confirmed) {
                viewModel.saveChanges(requireContext())
                gswActivity?.gswNavigator?.stepBack()
            }
        }
    } else {
        gswActivity?.gswNavigator?.stepBack()
    }

    // Asks whether to save the changes; onAnswer gets true for save, false for stay.
    private fun askToSaveChanges(onAnswer: (Boolean) -> Unit) {
        // Both buttons dismiss the dialog before calling onAnswer. requireContext() means this may
        // only run while the fragment is attached.
        requireContext().showConfirmDialog(
            R.string.settings_save_changes_header, R.string.settings_save_changes_message,
            R.string.view_profile_save_button, R.string.view_profile_cancel_button,
            positiveListener = { dialog, _ -> dialog.dismiss(); onAnswer(true) },
            negativeListener = { dialog, _ -> dialog.dismiss(); onAnswer(false) })
    }
    // endregion

}
