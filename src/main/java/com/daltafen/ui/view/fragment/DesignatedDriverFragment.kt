/*
 * Shows the designated-driver screen. On creation it asks GuestServicesViewModel to load
 * designated-driver data and observes the result, logging only error states. The layout binds the
 * view model for its data and this fragment for its callbacks. Tapping a list item hands that
 * item's URL to openDesignatedDriverForm, which opens it in a web view through the activity's
 * navigator.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.ClickToActionAdapter
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.inject.DesignatedDriverCallbacks
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.databinding.TicketsListBinding
import dagger.android.support.AndroidSupportInjection
import app.di5.ViewModelFactory
import javax.inject.Inject
import logging.Logger2
import app.viewmodel.GuestServicesViewModel

class DesignatedDriverFragment : BaseFragment(), DesignatedDriverCallbacks {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val guestServicesViewModel: GuestServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            GuestServicesViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(DesignatedDriverFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate rather than onCreateView, so it is not repeated each time the
        // view is rebuilt for the same fragment instance.
        guestServicesViewModel.loadDesignatedDriver()
        guestServicesViewModel.designatedDriver.observe(this) {
            logErrorState(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding =
            DataBindingUtil.inflate<TicketsListBinding?>(inflater, R.layout.fragment_designated_driver, container, false)
                ?.apply {
                    // Setting the lifecycle owner lets observable values bound in the layout
                    // refresh the views while the fragment is active.
                    lifecycleOwner = this@DesignatedDriverFragment
                    ticketsStateViewModel = this@DesignatedDriverFragment
                    ticketsViewModel = guestServicesViewModel
                    recyclerView.adapter =  ClickToActionAdapter {
                            openDesignatedDriverForm(it)
                        }
                    val linearLayoutManager = LinearLayoutManager(requireContext())
                    recyclerView.layoutManager = linearLayoutManager
                    // LinkMovementMethod makes links inside the subtitle text respond to taps.
                    subtitleText.movementMethod = LinkMovementMethod.getInstance()
                }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        analytics.trackScreenView(this, "designated-driver")
    }

    override fun goBack() {
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun openDesignatedDriverForm(url:String) {
        // The same URL fills both members of the pair passed with the "designated-driver-form"
        // name.
        gswActivity?.gswNavigator?.openWebView(
            "designated-driver-form",
            Pair(url, url)
        )
    }

    companion object {
        /**
         * This lives in the companion because it reads no fragment state; resources that are not
         * errors are ignored.
         */
        private fun logErrorState(resource: Resource<*>) {
            if (resource.isError) {
                Logger2.d(resource.message)
            }
        }
    }
}
