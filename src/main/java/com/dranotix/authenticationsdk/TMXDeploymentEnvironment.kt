package com.dranotix.authenticationsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each environment is a parcelable singleton, so a when over this sealed class needs no else
 * branch.
 */
sealed class TMXDeploymentEnvironment : Parcelable {
    @Parcelize
    object Production : TMXDeploymentEnvironment(), Parcelable
    @Parcelize
    object Staging : TMXDeploymentEnvironment(), Parcelable
    @Parcelize
    object Preproduction : TMXDeploymentEnvironment(), Parcelable
    @Parcelize
    object Development : TMXDeploymentEnvironment(), Parcelable
    @Parcelize
    object Test : TMXDeploymentEnvironment(), Parcelable
}
