/*
 * Returns the filter dialog's parent fragment, and throws if the dialog has none.
 */
package com.torsano.search

import androidx.fragment.app.Fragment

class ParentFragmentProvider(
    private val fragment: SearchFilterDialog
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment.requireParentFragment()
    }
}
