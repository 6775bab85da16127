package usecase

import datasource.ValueSource
import em.Completable
import xm.b

abstract class CompletableUseCase<Params>(
        postExecutionThread: ValueSource
) : BaseUseCase(postExecutionThread) {

    abstract fun buildCompletable(params: Params?): Completable

    /**
     * subscribeOn moves the work onto the I/O pool, and observeOn moves completion callbacks onto
     * the delivery scheduler.
     */
    private fun prepare(params: Params?) =
            buildCompletable(params)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)

    fun execute(observer: b, params: Params? = null) {
        // The subscription is kept, so dispose() cancels it. Params are null when omitted.
        val completable = prepare(params).subscribeWith(observer)
        addDisposable(completable)
    }
}
