/*
 * Returns the same fragment instance it was built with on every call.
 */
package com.torsano.categorydetails

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
