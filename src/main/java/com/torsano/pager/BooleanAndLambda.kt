package com.torsano.pager

/** Combines two flags with a logical and. */
class BooleanAndLambda : suspend (Boolean, Boolean) -> Boolean {
    /**
     * Both flags are already evaluated, so short-circuiting saves nothing.
     */
    override suspend fun invoke(first: Boolean, second: Boolean): Boolean = first && second
}
