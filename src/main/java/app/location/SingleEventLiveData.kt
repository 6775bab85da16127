package app.location

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.Logger2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This LiveData only calls the observable if there's an
 * explicit call to setValue() or clearValue().
 *
 * Note that only one observer is going to be notified of changes.
 */
open class SingleEventLiveData<T> : MutableLiveData<T>() {
    /**
     * Set by each setValue and cleared by the first wrapper that reads it, so each value reaches
     * one observer once.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Logger2.warn("Multiple observers registered but only one will be notified of changes.")
        }

        // Observers that become active again do not get the stored value unless setValue ran
        // since.
        super.observe(owner, Observer<T> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Drops a pending value, so no observer receives it. */
    @MainThread
    fun consume() {
        pending.set(false)
    }

    @MainThread
    fun clearValue() {
        setValue(null)
    }
}
