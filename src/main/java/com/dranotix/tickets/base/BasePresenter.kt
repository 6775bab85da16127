package com.dranotix.tickets.base

import java.lang.ref.WeakReference

abstract class BasePresenter<V> {

    /**
     * Stores the view weakly so the presenter does not keep it alive.
     * This is null until a view has been set.
     */
    private var weakView: WeakReference<V>? = null

    /**
     * Returns the view. This may be null if no view was set or the view has already been collected.
     *
     * @return a nullable view reference
     */
    protected fun getView(): V? = weakView?.run {
        get()
    }

    /**
     * Replaces any earlier view; only a weak reference is kept, so the caller must hold the view
     * itself.
     */
    fun setView(view: V) {
        weakView = WeakReference(view)
    }

}
