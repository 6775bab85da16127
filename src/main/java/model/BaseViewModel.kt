package model

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import disposables.DisposableBag
import reactive.FlowableCombiner
import app.ui.AppConfigState
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var appConfigDataHolder: AppConfigState

    protected val disposables = DisposableBag()
    abstract fun start()

    /**
     * Every subscription in the bag is disposed here, so no work outlives the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.disposeAll()
    }

    /**
     * LiveData subscribes to the publisher only while it has active observers.
     */
    protected fun <T> FlowableCombiner<T>.toLiveData(): LiveData<T> {
        return LiveDataReactiveStreams.fromPublisher(this)
    }
}
