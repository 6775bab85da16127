package com.torsano.pager

import com.torsano.scope.ClipsScope
import app.flow.factory.Endpoint

class ClipScopeLambda internal constructor(@JvmField val fragment: ClipPagerFragment)
  : () -> Endpoint {

  override operator fun invoke(): Endpoint {
    var scope = fragment.scopeId
    // A clips scope resolves to the scope of its collection.
    if (scope is ClipsScope) {
      scope = scope.collectionScope
    }
    // Any scope other than a clips scope is returned unchanged.
    return scope
  }
}
