/*
 * Returns the same fragment it was built with on every call.
 */
package com.torsano.engagement

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment): Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
