/*
 * Runs a Completable built by the subclass from optional params. execute moves subscription to the
 * IO scheduler and results to the observe scheduler, subscribes the given observer and registers
 * it, so that BaseUseCase.dispose cancels it.
 */
package usecase

import datasource.ValueSource
import io.reactivex.Completable
import io.reactivex.observers.DisposableCompletableObserver

abstract class CompletableUseCase<Params>(
        postExecutionThread: ValueSource
) : BaseUseCase(postExecutionThread) {

    abstract fun buildCompletable(params: Params?): Completable

    private fun prepare(params: Params?) =
            buildCompletable(params)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)

    fun execute(observer: DisposableCompletableObserver, params: Params? = null) {
        val completable = prepare(params).subscribeWith(observer)
        addDisposable(completable)
    }
}
