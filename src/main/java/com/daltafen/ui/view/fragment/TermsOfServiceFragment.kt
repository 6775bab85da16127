/*
 * Shows the terms of service as a list bound to a view model obtained through the parent fragment.
 * onCreate connects the error listener to the terms state and starts the view model; onCreateView
 * binds the view model to the layout and gives the list a new adapter. onResume reports screen and
 * page views.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.adapter.PrivacyAdapter
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import app.databinding.SectionListBinding
import dagger.android.support.AndroidSupportInjection
import app.di5.ViewModelFactory
import app.viewmodel.TermsViewModel
import javax.inject.Inject

class TermsOfServiceFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Lazy, so the factory injected in onAttach is available before onCreate first reads it.
     */
    private val vm: TermsViewModel by lazy {
        requireParentFragment().appViewModelOf<TermsViewModel>(viewModelFactory)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(TermsOfServiceFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // The error listener is connected to termsState before vm.start() is called.
        setErrorListener(vm.termsState, vm)
        vm.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = DataBindingUtil.inflate<SectionListBinding>(
            inflater, R.layout.fragment_terms_of_service, container, false
        )
        v?.apply {
            // The fragment, not viewLifecycleOwner, owns the binding, so its observers last until
            // the fragment is destroyed.
            lifecycleOwner = this@TermsOfServiceFragment
            item = vm
            recyclerList.setHasFixedSize(false)
            // A new adapter is created for each view; this class keeps no reference to it.
            recyclerList.adapter = PrivacyAdapter()
        }
        return v?.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this@TermsOfServiceFragment,"Terms of Service")
        analytics.trackPageView("privacy-&-legal:terms-of-service")
    }

    /**
     * Only calls super; nothing is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
