package com.torsano.scope

import app.flow.factory.StorytellerScopeManager

/**
 * Always returns `false`.
 */
internal class ConstantFalseLambda private constructor() : Function0<Any?> {
    companion object {
        /** Singleton instance of the constant lambda. */
        val instance = ConstantFalseLambda()
    }

    override fun invoke(): Any? {
        // The class reference is read and thrown away; the result is always `false`.
        StorytellerScopeManager.Companion.javaClass
        return false
    }
}
