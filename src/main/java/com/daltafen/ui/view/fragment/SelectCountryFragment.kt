/*
 * Shows a country selection screen whose top bar offers back and skip, both driven by
 * ProfileViewModel. onCreate attaches retry dialogs for the interests and user requests, starts
 * the view model and opens home whenever userUpdated emits. The skip button calls refresh. The
 * refreshEvent observer set in onCreateView then saves the chip group's selections as interests,
 * or posts an error when no country names are loaded. It also updates the user when a country
 * exists at the selected index.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data2.Resource
import app.databinding.FilterChipsBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import app.util.booleanOrFalse
import app.data3.intOrZero
import app.viewmodel.ProfileViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject

class SelectCountryFragment: BaseTopBarFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analytics: Analytics

    /**
     * One fragment-scoped instance drives the layout bindings and every callback below.
     */
    private val selectCountryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SelectCountryFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        selectCountryViewModel.apply {
            // Each positive button dismisses its dialog and retries the failed request:
            // loadInterests for interests, updateUser for the user.
            setErrorListener(interestsResult, positiveListener = { dialog, _ ->
                dialog.dismiss()
                loadInterests()
            })

            setErrorListener(userResult, positiveListener = { dialog, _ ->
                dialog.dismiss()
                updateUser()
            })

            // Called after the listeners are attached, so errors from the first load already show
            // a dialog.
            start()

            userUpdated.observe(this@SelectCountryFragment, Observer {
                gswActivity?.navigator?.openHomeFromAnonymousLogin()
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FilterChipsBinding>(inflater, R.layout.fragment_select_country, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = selectCountryViewModel
        // Empty title; the left button steps back and the right skip button calls refresh, which
        // the refreshEvent observer below handles.
        setupTopBar("",
            { gswActivity?.navigator?.stepBack() },//leftButtonClick
            getString(R.string.menu_skip),//rightButtonText
            {
                selectCountryViewModel.refresh()
            }, //rightButtonClick
            binding.root)//root

        setRightButtonVisibility(binding.root, true)
        setIconSectionVisibility(binding.root, false)

        // Observed with viewLifecycleOwner because the handler reads this view's
        // binding.chipGroup.
        selectCountryViewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            // booleanOrFalse maps null to false, so a missing list and an empty list both post an
            // error instead of saving.
            if(selectCountryViewModel.countryNames.get()?.isNotEmpty().booleanOrFalse()) {
                selectCountryViewModel.saveInterests(binding.chipGroup.getItemsMapped())
            } else {
                selectCountryViewModel.updateInterestsResult.postValue(Resource.error(null))
            }

            // intOrZero turns an unset index into 0; updateUser runs only when countriesResult has
            // data that returns an entry for that index.
            selectCountryViewModel.countriesResult.value?.data?.get(selectCountryViewModel.selectedCountryIndex.value.intOrZero())?.apply {
                selectCountryViewModel.updateUser()
            }
        })

        // The retry reads the chip group again, so it sends the current selections rather than the
        // ones that failed.
        setErrorListener(selectCountryViewModel.updateInterestsResult, positiveListener = { dialog, _ ->
            dialog.dismiss()
            selectCountryViewModel.saveInterests(binding.chipGroup.getItemsMapped())
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both events are reported on every resume.
        analytics.trackScreenView(this, "Guest Select Country")
        analytics.trackPageView("guest-form")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
