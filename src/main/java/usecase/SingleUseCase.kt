/*
 * Runs a Single built by the subclass from optional params on the base schedulers. execute
 * subscribes the observer and registers it for disposal, while the public prepare returns the
 * scheduled Single without subscribing or registering it.
 */
package usecase

import datasource.ValueSource
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

abstract class SingleUseCase<Results, in Params>(
    postExecutionThread: ValueSource
) : BaseUseCase(postExecutionThread) {

    abstract fun buildSingle(params: Params?): Single<Results>

    fun prepare(params: Params?) =
        buildSingle(params)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)

    fun execute(observer: DisposableSingleObserver<Results>, params: Params? = null) {
        val single = prepare(params).subscribeWith(observer)
        addDisposable(single)
    }
}
