/*
 * Casts whatever the ParentOwnerHolderLambda returns to ViewModelStoreOwner on each call; a null
 * or non-owner result makes the cast throw.
 */
package com.torsano.pager

import androidx.lifecycle.ViewModelStoreOwner

class ParentStoreOwnerLambda(
    ownerProvider: ParentOwnerHolderLambda
) : () -> ViewModelStoreOwner {
    val ownerProducer: () -> Any? = ownerProvider
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
