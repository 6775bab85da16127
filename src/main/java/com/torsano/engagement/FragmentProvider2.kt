/*
 * Supplies the fragment it was built with, unchanged, on every call.
 */
package com.torsano.engagement

import androidx.fragment.app.Fragment

class FragmentProvider2(
    val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
