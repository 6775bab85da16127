/*
 * Displays the privacy policy as a list bound to a PrivacyPolicyViewModel taken from the parent
 * fragment. Injection happens on attach, the model is started in onCreate, and the layout is bound
 * to it with this fragment as lifecycle owner. Each resume reports a screen view and a page view.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.adapter.PrivacyAdapter
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import app.databinding.TextListBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.viewmodel.PrivacyPolicyViewModel

class PrivacyPolicyFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private val policyViewModel by lazy {
        // Scoped to the parent fragment's store, so the parent and its other children asking for
        // the same class share this instance, and it outlives this page's own recreation.
        ViewModelProvider(requireParentFragment(), viewModelFactory)[PrivacyPolicyViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection must run before onCreate first reads the lazy view model; otherwise
        // viewModelFactory would still be uninitialized.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(PrivacyPolicyFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        policyViewModel.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<TextListBinding>(inflater, R.layout.fragment_privacy_policy, container, false)
        // Without a lifecycle owner, LiveData used by the layout's binding expressions would not
        // push updates into the views.
        binding.lifecycleOwner = this
        binding.textViewModel = policyViewModel

        binding.listView.apply {
            setHasFixedSize(false)
            adapter = PrivacyAdapter()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Privacy Policy")
        analytics.trackPageView("privacy-&-legal:privacy-policy")
    }


}
