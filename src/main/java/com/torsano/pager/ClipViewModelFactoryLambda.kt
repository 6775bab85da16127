package com.torsano.pager

import com.torsano.ui.pager.ClipViewModel
import app.flow.factory.Endpoint

class ClipViewModelFactoryLambda internal constructor(@JvmField val fragment: ClipPagerFragment)
  : () -> ClipViewModel {

  override operator fun invoke(): ClipViewModel {
    // The lazy scope must hold an Endpoint, or the cast throws.
    return fragment.factory.create(
        fragment.scopeLazy.getValue() as Endpoint,
        fragment.clip
    )
  }
}
