/*
 * Shows the country selection step and sends the user to the home feed once the profile update
 * reports back. The skip button calls viewModel.refresh(). The refreshEvent observer then reads
 * the loaded countries and the selected index, and calls updateUser() only when a country is
 * found. The userUpdated observer then navigates. The error dialog's positive button retries
 * updateUser(). Injection in onAttach must run before onCreate first touches the lazy viewModel,
 * because the lazy block reads viewModelFactory.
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
import app.databinding.ProfileSettingsBinding
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.applyLightSystemBars
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.data3.intOrZero
import app.viewmodel.ProfileViewModel
import javax.inject.Inject
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

class SelectCountryRedesignFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * The view model is created on first access and scoped to this fragment, so it is not shared
     * with other screens. It needs viewModelFactory to be injected already.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SelectCountryRedesignFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        setErrorListener(viewModel.userResult, positiveListener = { dialog, whichButton ->
            dismissAndProceed(dialog, whichButton)
        })

        viewModel.start()

        // This observer is bound to the fragment's own lifecycle and registered once in onCreate.
        // It stays in place across view recreation, unlike the refreshEvent observer.
        viewModel.userUpdated.observe(this) { _ ->
            // the update result itself is not inspected
            gswActivity?.gswNavigator?.openHomeFeedFromSelectCountry()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<ProfileSettingsBinding>(
                inflater,
            R.layout.fragment_select_country_redesign,
            container,
                false
            )

        binding.lifecycleOwner = this
        binding.state = viewModel

        // Setup toolbar
        setupTopBar(
            "",
            View.OnClickListener { v -> onBackClicked(v) },
            getString(R.string.menu_skip),
            View.OnClickListener { v -> onSkipClicked(v) },
            binding.getRoot()
        )
        // The right-hand top bar button is the skip action set up just above, so it is made
        // visible here.
        setRightButtonVisibility(binding.root, true)
        setIconSectionVisibility(binding.root, false)

        // This observer is tied to viewLifecycleOwner, so each new view registers a fresh one and
        // the old one is removed with the old view. This avoids duplicate updateUser() calls.
        viewModel.refreshEvent.observe(viewLifecycleOwner) { _ ->
            val countriesRes = viewModel.countriesResult.value
            val list = countriesRes?.data
            val idx = viewModel.selectedCountryIndex.value.intOrZero()
            // Indexing requires idx to lie within 0 until list.size. With three countries and idx
            // 1, the second country is picked. A null result or null data leaves selected null.
            val selected = if (countriesRes != null && list != null) list[idx] else null

            // proceed only when a country is selected
            if (selected != null) {
                viewModel.updateUser()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        gswActivity?.applyLightSystemBars()
        // Both events fire on every resume, so returning to this screen counts as another view.
        analytics.trackScreenView(
            this,
            "Guest Select Country"
        )
        analytics.trackPageView("guest-form")
    }

    private fun onBackClicked(v: View) {
        gswActivity?.gswNavigator?.stepBack()
    }

    private fun onSkipClicked(v: View) {
        // Skip does not navigate itself; any navigation comes from the observers registered above.
        viewModel.refresh()
    }

    /**
     * Retry path for the error dialog: the dialog is closed first, then the same profile update is
     * sent again. whichButton is not used.
     */
    private fun dismissAndProceed(dialog: DialogInterface, whichButton: Int) {
        dialog.dismiss()
        viewModel.updateUser()
    }
}
