/*
 * Shows a fixed screen from the fragment_kill_app layout, with no view model or click handling,
 * and reports a screen view to analytics each time it resumes.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class KillApplicationFragment : BaseFragment() {
    @Inject
    lateinit var analytics: Analytics

    /**
     * Injects before super.onAttach, so analytics is set before any later callback, such as
     * onResume, reads it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Appliation kill screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_kill_app, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
