/*
 * Base for Rx use cases: work subscribes on the IO scheduler and delivers on the scheduler
 * supplied by the ValueSource. Every added subscription is held in one CompositeDisposable, so
 * dispose cancels them all, and anything added afterwards is disposed at once.
 */
package usecase

import datasource.ValueSource
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class BaseUseCase(postExecutionThread: ValueSource) {
    protected val subscribeScheduler: Scheduler = Schedulers.io()
    protected val observeScheduler: Scheduler = postExecutionThread.provide()

    private val disposables = CompositeDisposable()

    open fun dispose() {
        if (!disposables.isDisposed) disposables.dispose()
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
