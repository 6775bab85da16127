/*
 * Lets the user pick a default transportation method from a card list bound to a fragment-scoped
 * view model. Each card callback from CardListState logs a labelled click and passes the choice to
 * the view model. onCreate hooks error dialogs to the settings-load and save results, whose
 * positive buttons retry the load or the save, and then starts the view model. The view gets a
 * title-only top bar, and each resume reports screen and page views.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.inject.CardListState
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.databinding.CardListBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.viewmodel.TransportationViewModel

class TransportationSettingsFragment : BaseTopBarFragment(), CardListState {
    companion object {
        /**
         * Positive-button handler for the settings-load error dialog. It retries by loading the
         * settings again.
         */
        private fun onFirstOptionClicked(fragment: TransportationSettingsFragment, dialog: DialogInterface, which: Int) {
            val onFirstOptionClicked: () -> Unit = {fragment.viewModel.loadSettings()}
            onFirstOptionClicked()
        }

        /**
         * Positive-button handler for the save error dialog. It retries by saving the settings
         * again.
         */
        private fun onSecondOptionClicked(fragment: TransportationSettingsFragment, dialog: DialogInterface, which: Int) {
            val onSecondOptionClicked: () -> Unit = {fragment.viewModel.saveSettings()}
            onSecondOptionClicked()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Uses this fragment's own store rather than the activity's, so the instance is not shared
     * with other fragments.
     */
    private val viewModel : TransportationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TransportationViewModel::class.java)
    }

    override fun onWalkSelected() {
        // Each selection logs its label before the view model applies the choice. The four
        // handlers differ only in the label and the method they call.
        analytics.trackButtonClick("Walk")
        viewModel
            .selectWalk()
    }

    override fun onBikeSelected() {
        analytics.trackButtonClick("Bike")
        viewModel
            .selectBike()
    }

    override fun onPublicTransportSelected() {
        analytics.trackButtonClick("Public Transportation")
        viewModel
            .selectPublic()
    }

    override fun onDriveSelected() {
        analytics.trackButtonClick("Drive")
        viewModel
            .selectDrive()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the factory and analytics are set before
        // anything uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(TransportationSettingsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Both listeners are registered before start(), which runs once each time the fragment is
        // created.
        setErrorListener(viewModel.settingsResult, positiveListener = DialogInterface.OnClickListener { dialog, which ->
            onFirstOptionClicked(
                this,
                dialog,
                which
            )
        })
        setErrorListener(viewModel.saveState, positiveListener = DialogInterface.OnClickListener { dialog, which ->
            onSecondOptionClicked(
                this,
                dialog,
                which
            )
        })
        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<CardListBinding>(inflater, R.layout.fragment_transportation_settings, container, false)?.also {
            it.setViewModel(viewModel)
            it.setCardListState(this)
            it.lifecycleOwner = this
            val title = getString(R.string.transportation_settings_title)
            // The binding's root view is passed as the container in which the top bar is set up.
            val bar = it.root
            setupTopBarWithTitleOnly(title, bar)
        }?.root
    }

    override fun onResume() {
        super.onResume()
        // Both reports fire on every resume, not only the first time the screen is shown.
        analytics.trackScreenView(this, "Default Method of Transportation")
        analytics.trackPageView("default-transportation-method")
    }
}
