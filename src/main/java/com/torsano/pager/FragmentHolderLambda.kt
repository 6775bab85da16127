/*
 * Wraps a fragment as a zero-argument function that returns that same instance on every call.
 */
package com.torsano.pager

import androidx.fragment.app.Fragment

class FragmentHolderLambda(
    val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
