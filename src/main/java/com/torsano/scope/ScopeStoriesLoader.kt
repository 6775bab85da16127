package com.torsano.scope

import app.flow.factory.StoriesAdsCoordinator

import ads2.Ad

import kotlinx.coroutines.withContext

class ScopeStoriesLoader(private val coordinator: StoriesAdsCoordinator) {

  suspend fun load(ad: Ad) {
    // Runs the update on the coordinator's main dispatcher; load suspends until WaitWhileActiveLambda
    // returns.
    withContext(coordinator.mainDispatcher) {
      WaitWhileActiveLambda(coordinator) {
        coordinator.updateStoriesWithAdsUseCase.invoke(ad)
      }.invoke()
    }
  }
}
