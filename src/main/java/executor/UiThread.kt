package executor

import datasource.ValueSource
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The thread use cases hand their results back on: Android's main thread. AppModule binds it as
 * the ValueSource every use case takes.
 */
@Singleton
class UiThread @Inject constructor() : ValueSource {
    override fun provide(): Scheduler = AndroidSchedulers.mainThread()
}
