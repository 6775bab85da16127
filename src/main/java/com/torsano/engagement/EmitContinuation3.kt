/*
 * Wraps a collector so that one suspend call emits null into it.
 */
package com.torsano.engagement

import app.pager2.PageDurationCollector

class EmitContinuation3(private val flow: PageDurationCollector) {
                suspend fun emitNull() = flow.emit(null)
            }
