/*
 * Returns the fragment captured at construction, unchanged, on every call.
 */
package com.torsano.pager

import androidx.fragment.app.Fragment

class FragmentLambda(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
