/*
 * A continuation that holds a FlagMapCollector and calls its emit again when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.pager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.pager.FlagMapCollector

internal class FlowCollectContinuation(
  val flagMapCollector: FlagMapCollector,
  completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
  var result: Any? = null

  /**
   * label holds the resume point. For example, invokeSuspend turns a label of 1 into 0x80000001,
   * setting the top bit and keeping the low bits.
   */
  var label: Int = 0

  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    result = `$result`
    label = label or Integer.MIN_VALUE
    @Suppress("UNCHECKED_CAST")
    return (flagMapCollector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
  }
}
