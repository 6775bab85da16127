/*
 * Returns the same fragment it was given each time it is invoked.
 */
package com.torsano.engagement

import androidx.fragment.app.Fragment

class ParentFragmentProvider(
    val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
