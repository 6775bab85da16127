package com.torsano.engagement

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Adapts an owner producer returning Any? to one returning ViewModelStoreOwner.
 */
class OwnerSupplierAdapter(private val ownerProvider: () -> Any?) : () -> ViewModelStoreOwner {
                        /**
                         * As in OwnerSupplier, a null or non-owner result throws here.
                         */
                        override fun invoke(): ViewModelStoreOwner = ownerProvider() as ViewModelStoreOwner
                    }
