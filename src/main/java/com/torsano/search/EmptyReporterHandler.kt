/*
 * Reporter callback that does nothing with the reporter it receives.
 */
package com.torsano.search

import app.inject.Reporter

object EmptyReporterHandler : (Reporter) -> Unit {
    override fun invoke(report: Reporter) {}
}
