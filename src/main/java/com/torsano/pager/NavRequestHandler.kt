/*
 * Handles one navigation request per run: a ValidStoryChangeRequest moves the activity's pager to
 * that story's position, and a BeforeFirst or AfterLast request asks the view model to finish.
 * invoke makes a fresh handler through create, which stores p1 in navRequest, and runs it with a
 * success Unit result. The body never suspends, so one call does all the work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import app.flow.factory.AfterLast
import app.flow.factory.BeforeFirst
import app.flow.factory.OpenStateBase
import app.flow.factory.ValidStoryChangeRequest
import app.pager.PageListListener
import app.pager.StoryListAdapter
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

public final class NavRequestHandler(
   public val activity: StoryPagerActivity,
   completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
   public var navRequest: Any? = null

   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      val handler = NavRequestHandler(this.activity, completion as Continuation<Any?>)
      handler.navRequest = value
      return handler
   }

   override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
      return (this.create(p1, p2) as NavRequestHandler).invokeSuspend(Result.success(Unit))
   }

   override fun invokeSuspend(result: Result<Any?>): Any? {
      result.getOrThrow()
      // Throws ClassCastException if the request is not an OpenStateBase.
      val navRequest = this.navRequest as OpenStateBase
      val index: Int? = if (navRequest is ValidStoryChangeRequest) {
         // currentStory changes only for a request not yet opened; an opened request just
         // repositions the pager.
         if (!navRequest.isOpened()) {
            activity.viewModel.storyState.currentStory.value = navRequest.story
         }

         val listener = activity.pager.adapter as? PageListListener
         // Fails with IllegalStateException unless the adapter is a StoryListAdapter with a
         // non-null stories list.
         val data = (listener as? StoryListAdapter)?.stories
            ?: throw IllegalStateException("storyPagerAdapter.data is null".toString())

         data.indexOf(navRequest.story)
      } else {
         null
      }

      if (index != null) {
         activity.pager.setCurrentItem(index, navRequest.isOpened())
      }

      val model = activity.viewModel
      activity.pager
      if (navRequest is BeforeFirst || navRequest is AfterLast) {
         model.requestFinish(true, null)
      }

      return Unit
   }
}
