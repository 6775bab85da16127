package com.torsano.attributes

import app.attributes.UserAttributesStore
import com.torsano.Storyteller

internal object UserAttributesStoreFactory : () -> UserAttributesStore {
    override fun invoke(): UserAttributesStore {
        // Throws if the SDK's component has not been created before the first invocation.
        val sharedPrefs = Storyteller.getUserAttributesSharedPrefs()
        return UserAttributesStore(sharedPrefs)
    }

}
