package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di5.ViewModelFactory
import com.belravel.nba.warriors.R
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.MyProfileViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The signed-in user's profile (the guest's is PreferencesGuestFragment): name, e-mail and phone,
 * and the ways on to interests, password, order, parking and discount history, and sign-out.
 */
class MyProfileFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[MyProfileViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(MyProfileFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        viewModel.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.my_profile_fragment, container, false)
        setupDefaultTopBar(view)
        val name = view.requireViewById<TextView>(R.id.profile_name)
        // userUpdates fills the fields from the user only while it is observed.
        viewModel.userUpdates.observe(viewLifecycleOwner) {}
        viewModel.firstName.observe(viewLifecycleOwner) { name.text = "$it ${viewModel.lastName.value.orEmpty()}" }
        viewModel.lastName.observe(viewLifecycleOwner) { name.text = "${viewModel.firstName.value.orEmpty()} $it" }
        viewModel.email.observe(viewLifecycleOwner) { view.requireViewById<TextView>(R.id.profile_email).text = it }
        viewModel.phone.observe(viewLifecycleOwner) { view.requireViewById<TextView>(R.id.profile_phone).text = it }
        viewModel.logoutState.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == ResourceState.SUCCESS) {
                gswActivity?.gswNavigator?.openWelcomeFromLogOut()
            }
        }
        view.requireViewById<View>(R.id.profile_interests).setOnClickListener { onInterestsClicked() }
        view.requireViewById<View>(R.id.profile_change_password).setOnClickListener {
            analytics.trackButtonClick("change password")
            gswActivity?.gswNavigator?.openChangePasswordFromProfile()
        }
        view.requireViewById<View>(R.id.profile_order_history).setOnClickListener {
            gswActivity?.gswNavigator?.openOrderHistory()
        }
        view.requireViewById<View>(R.id.profile_parking_history).setOnClickListener {
            gswActivity?.gswNavigator?.openParkingHistory()
        }
        view.requireViewById<View>(R.id.profile_discount_history).setOnClickListener {
            gswActivity?.gswNavigator?.openDiscountHistory()
        }
        view.requireViewById<View>(R.id.profile_sign_out).setOnClickListener {
            analytics.trackButtonClick("sign out")
            viewModel.logout()
        }
        return view
    }

    private fun onInterestsClicked() {
        analytics.trackButtonClick("see my interests")
        val selectedIds: MutableList<String> = mutableListOf()
        viewModel.interestsResource.value?.data?.categories?.forEach {
            it.interests.forEach { interest ->
                if (interest.isExplicit) selectedIds.add(interest.id)
            }
        }
        gswActivity?.gswNavigator?.openMyProfileInterests(selectedIds)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "My Profile")
    }
}
