/*
 * Base view model that owns one CompositeDisposable for its subclasses' Rx subscriptions. It
 * disposes that container when the model is cleared.
 */
package model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData as publisherToLiveData
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import app.ui.AppConfigState
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var appConfigDataHolder: AppConfigState

    protected val disposables = CompositeDisposable()
    abstract fun start()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Exposes the aliased androidx conversion under the plain name.
     */
    protected fun <T> Flowable<T>.toLiveData(): LiveData<T> {
        return publisherToLiveData()
    }
}
