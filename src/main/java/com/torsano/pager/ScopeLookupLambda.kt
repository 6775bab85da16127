package com.torsano.pager

import app.di2.AppComponent2

class ScopeLookupLambda(val viewModel: ClipPagerFragment) : () -> Any? {
    override fun invoke(): Any? {
        // Throws ClassCastException if the app component is not an AppComponent2.
        return (viewModel.appComponentLazy.value as AppComponent2).binder()
    }
}
