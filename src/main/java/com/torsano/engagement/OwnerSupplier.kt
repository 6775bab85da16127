/*
 * Casts the wrapped provider's result to ViewModelStoreOwner on every call, and a null or other
 * type makes the cast throw.
 */
package com.torsano.engagement

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(private val ownerProvider: () -> Any?) : () -> ViewModelStoreOwner {
                override fun invoke(): ViewModelStoreOwner {
                    return ownerProvider() as ViewModelStoreOwner
                }
            }
