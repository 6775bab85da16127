/*
 * Runs the clip details flow taken from the component behind the view model's share lazy and
 * returns its result.
 */
package com.torsano.pager

import app.clips4.ClipDetailsFlow
import app.constants.Constants
import app.di2.EndpointComponent
import app.pager.ClipShareViewModel

/**
 * Lambda providing the result of the clip details flow
 */
class ConfigProviderLambda(private val viewModel: ClipShareViewModel) : () -> Any? {
    override fun invoke(): Any? {
        val shareLazy = viewModel.shareLazy
        val constants = shareLazy.value as Constants
        val appComponent = constants as EndpointComponent
        val clipDetailsFlow = appComponent.sessionHolder.get() as ClipDetailsFlow
        // The flow is called as a function, so each call of this lambda runs it again.
        return clipDetailsFlow()
    }
}
