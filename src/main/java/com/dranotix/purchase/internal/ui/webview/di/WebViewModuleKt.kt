/*
 * Binds ActionRunner to a new ProgressBarTimerImpl on each injection, so holders never share a
 * pending timer.
 */
package com.dranotix.purchase.internal.ui.webview.di

import app.action.ActionRunner
import com.dranotix.purchase.internal.ui.webview.ProgressBarTimerImpl
import org.koin.dsl.module

val webViewModule = module {
    // ProgressBarTimerImpl
    factory<ActionRunner> {
        ProgressBarTimerImpl()
    }

}
