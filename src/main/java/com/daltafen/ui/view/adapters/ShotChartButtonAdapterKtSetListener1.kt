/*
 * Adapts an InverseBindingListener to a no-argument function; invoking it calls onChange.
 */
package com.daltafen.ui.view.adapters

import androidx.databinding.InverseBindingListener

internal class ShotChartButtonAdapterKtSetListener1(
    private val listener: InverseBindingListener
) : () -> Unit {
    override fun invoke() {
        listener.onChange()
    }
}
