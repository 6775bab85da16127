/*
 * Supplies the owner's parent fragment on demand, failing when the owner has no parent.
 */
package com.torsano.engagement

import androidx.fragment.app.Fragment

internal class ParentFragmentLambda(private val owner: EngagementFragment) : Function0<Fragment> {
    override fun invoke(): Fragment = owner.requireParentFragment()
}
