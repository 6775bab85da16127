package com.torsano.engagement

import app.analytics2.AdTracker
import com.torsano.ui.pager.pages.BasePageViewModel
import app.di2.EndpointComponent

internal class ViewModelServiceLambda(private val vm: BasePageViewModel) : Function0<AdTracker> {
    override fun invoke(): AdTracker {
        val scope = vm.scope
        // Throws ClassCastException unless vm.scope is an EndpointComponent; the tracker comes from
        // uploadWorker.get().
        val cast = scope as EndpointComponent
        val uploadWorker = cast.uploadWorker
        val value = uploadWorker.get() as AdTracker
        return value
    }
}
