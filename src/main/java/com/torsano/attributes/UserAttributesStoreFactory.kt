package com.torsano.attributes

import app.attributes.UserAttributesStore
import com.torsano.Storyteller

internal object UserAttributesStoreFactory : () -> UserAttributesStore {
    override fun invoke(): UserAttributesStore {
        // Throws NullPointerException if the shared preferences were not set before the first
        // invocation.
        val sharedPrefs = Storyteller.userAttributesSharedPrefs!!
        return UserAttributesStore(sharedPrefs)
    }

}
