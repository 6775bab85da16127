/*
 * Combines two flags into one that is true only when both are true.
 */
package com.torsano.engagement

class BothTrueCombiner : suspend (Boolean, Boolean) -> Boolean {
                override suspend fun invoke(isClickable: Boolean, isReady: Boolean): Boolean {
                    return isClickable && isReady
                }
            }
