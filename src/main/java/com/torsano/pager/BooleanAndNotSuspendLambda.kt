/*
 * A suspend function object that returns true only when the first flag is true and the second is
 * false.
 */
package com.torsano.pager

internal object BooleanAndNotSuspendLambda : suspend (Boolean, Boolean) -> Boolean {
  override suspend operator fun invoke(first: Boolean, second: Boolean): Boolean = (first and second.not())
}
