/*
 * Fetches a ModuleCacheMapper from the provider of the component held by ComponentHolder2, anew on
 * every call.
 */
package com.torsano.pager

import app.di2.AppComponent
import app.di2.ComponentHolder2
import theme2.ModuleCacheMapper
class ServiceProviderLambda(
    private val viewModel: ClipFragment
) : () -> ModuleCacheMapper {
    override fun invoke(): ModuleCacheMapper {
        return (ComponentHolder2.storytellerComponent() as AppComponent).moduleCacheMapperProvider.get()
    }
}
