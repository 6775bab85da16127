package com.torsano.pager

import androidx.fragment.app.Fragment

/**
 * Lambda for providing the fragment
 */
class FragmentProviderLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // Always returns the fragment given at construction, never a new one.
        return fragment
    }
}
