/*
 * Returns the same fragment it was built with on every call.
 */
package com.torsano.pager

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
