@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.engagement

import android.view.View
import com.torsano.ui.pager.pages.ImageViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.inject.SuccessListener

class ImageLoadCoroutine(
    val holder: StoryPageFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any {
        val model = holder.imageViewModelLazy.value as ImageViewModel
        val imageUrl = model.page.uri
        val binding = holder.binding
        // Needs a live binding; a null binding throws NullPointerException here.
        val imageView = binding!!.storytellerImagePageImageView
        // Stays invisible until ImageLoadedCallback shows it after the loading manager reports
        // success.
        imageView.visibility = View.INVISIBLE
        val callback = ImageLoadedCallback(holder, imageView)
        val successListener = SuccessListener(callback)
        holder.loadingManager.loadImage(imageView, imageUrl, successListener)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ImageLoadCoroutine(holder, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every invocation creates a new coroutine bound to the same holder and runs it at once.
        return (create(p1, p2 as Continuation<*>) as ImageLoadCoroutine).invokeSuspend(Result.success(Unit))
    }
}
