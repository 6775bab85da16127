package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Action to be performed on user presses launch button.
 * @property typeOfLaunchActionUrlViewer Determines action to perform.
 * @property webviewURL URL to launch.
 */
@StabilityInferred(parameters = 0)
class LaunchAction(val typeOfLaunchActionUrlViewer: String? = null, val webviewURL: String? = null) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes both fields as nullable strings, the viewer type first. LaunchActionCreator reads
     * them in the same order, so reordering either side swaps the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeOfLaunchActionUrlViewer)
        parcel.writeString(webviewURL)
    }

    companion object factory {
        /**
         * Builds a [LaunchAction] from the launch action fields of the APIGEE response.
         * @param apigeeResponse Hydrated APIGEE response
         * @see ApigeeService.ApigeeResponse
         */
        fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse) : LaunchAction{
            // Both fields are copied as they are, and either may stay null.
            return LaunchAction(apigeeResponse.launchActionType, apigeeResponse.launchActionWebviewUrl)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LaunchAction> = LaunchActionCreator()
    }

    class LaunchActionCreator : Parcelable.Creator<LaunchAction> {
        override fun createFromParcel(parcel: Parcel): LaunchAction {
            return LaunchAction(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LaunchAction?> {
            return arrayOfNulls(size)
        }
    }

}
