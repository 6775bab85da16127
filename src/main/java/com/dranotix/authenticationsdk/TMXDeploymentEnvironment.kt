/*
 * Names five deployment environments as singleton objects of a sealed class that can be passed
 * through Android Parcels. Each object has its own CREATOR, built by singletonCreator, which
 * returns the existing instance instead of a new one. Because of that, identity checks and when
 * matches still hold after unparceling.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

sealed class TMXDeploymentEnvironment : Parcelable {

    // The singletons carry no state: nothing is written, and each CREATOR gives back its object.
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    object Production : TMXDeploymentEnvironment(), Parcelable {
        /**
         * JvmField makes CREATOR a public static field of the object's class, which is where
         * Android's Parcelable lookup reads it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Production> = singletonCreator(this)
    }
    object Staging : TMXDeploymentEnvironment(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Staging> = singletonCreator(this)
    }
    object Preproduction : TMXDeploymentEnvironment(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Preproduction> = singletonCreator(this)
    }
    object Development : TMXDeploymentEnvironment(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Development> = singletonCreator(this)
    }
    object Test : TMXDeploymentEnvironment(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Test> = singletonCreator(this)
    }
}

private fun <T : TMXDeploymentEnvironment> singletonCreator(instance: T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = instance

        // T is erased at runtime, so the array is built from the instance's concrete class,
        // giving, for example, a Production array of the requested size.
        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> =
            java.lang.reflect.Array.newInstance(instance.javaClass, size) as Array<T?>
    }
