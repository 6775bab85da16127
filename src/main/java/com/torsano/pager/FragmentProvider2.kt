/*
 * Returns the fragment given at construction, the same one on every call.
 */
package com.torsano.pager

import androidx.fragment.app.Fragment

class FragmentProvider2(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
