/*
 * Has the user reauthenticate before the password change screen opens. The fragment implements
 * ChangePasswordListener and is bound to the layout as formState next to the view model. next
 * records the click and starts reauthentication, and its outcome arrives through authResult.
 * Success opens the change-password screen, while an error shows a retry dialog with a user
 * message built from the resource message. cancel records the click and steps back.
 */
package com.daltafen.ui.view.fragment

import com.daltafen.ui.utils.showTextConfirmDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.databinding.SignInBinding
import app.errors.ErrorMessageFactory
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.inject.ChangePasswordListener
import app.viewmodel.ReauthViewModel

class ChangePasswordConfirmFragment: BaseTopBarFragment(), ChangePasswordListener {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analytics: Analytics

    private val viewModel by lazy {
        // Scoped to this fragment, so the reauthentication state is discarded when it is
        // destroyed.
        ViewModelProvider(this, viewModelFactory).get(ReauthViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ChangePasswordConfirmFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        viewModel.start()
        // Observed with the fragment as owner, so results arriving after a view recreation are
        // still handled.
        viewModel.authResult.observe(this, Observer { onResourceChanged(this, it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<SignInBinding>(inflater, R.layout.change_password_fragment_confirm, container, false)
        binding?.signInViewModel = viewModel
        // The fragment itself is bound as formState, next to the view model bound as
        // signInViewModel.
        binding?.formState = this
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun cancel() {
        analytics.trackButtonClick("cancel")
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun next() {
        analytics.trackButtonClick("next")
        viewModel.reauthenticate()
    }

    private fun onResourceChanged(fragment: ChangePasswordConfirmFragment, resource: Resource<Any?>) {
        // Statuses are compared by identity; any status other than SUCCESS or ERROR leaves the
        // screen unchanged.
        if (resource.status === ResourceState.SUCCESS) {
            fragment.gswActivity
                ?.gswNavigator?.openChangePasswordFromConfirm()
        }
        if (resource.status === ResourceState.ERROR) {
            // The message comes from ErrorMessageFactory applied to the resource's message.
            requireContext().showTextConfirmDialog(R.string.error_header,
                ErrorMessageFactory.toUserMessage(fragment.requireContext(), resource.message),
                R.string.button_retry)
        }
    }
}
