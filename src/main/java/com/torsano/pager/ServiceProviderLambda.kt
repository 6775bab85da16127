package com.torsano.pager

import app.di2.AppComponent
import theme2.ModuleCacheMapper
class ServiceProviderLambda(
    private val viewModel: ClipFragment
) : () -> ModuleCacheMapper {
    /**
     * Resolved through the provider each time invoke runs.
     */
    override fun invoke(): ModuleCacheMapper {
        return (viewModel.appComponent as AppComponent).moduleCacheMapperProvider.get()
    }
}
