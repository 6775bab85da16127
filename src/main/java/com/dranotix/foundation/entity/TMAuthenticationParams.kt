package com.dranotix.foundation.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion

/**
 * Class to define the authentication parameters needed to initialize the TMAuthentication SDK.
 * <p>
 * This class specifies the API key, region, and environment for the authentication SDK.
 * <p>
 * The `apiKey` property is a string that uniquely identifies your application and is used to
 * authenticate API requests. The `region` property is a `TMXDeploymentRegion` enum that specifies
 * the geographic region for the authentication SDK. The `environment` property is a
 * `TMXDeploymentEnvironment` enum that specifies the API deployment environment.
 */
public class TMAuthenticationParams(
    /**
     * The API key associated with the authentication request.
     */
    public val apiKey: String,
    /**
     * The name of the client associated with the authentication request.
     */
    public val clientName: String,
    /**
     * The deployment region for the authentication request.
     */
    public val region: TMXDeploymentRegion,
    /**
     * The deployment environment for the authentication request.
     */
    public val environment: TMXDeploymentEnvironment? = null,
    /**
     * The custom colors for the dark theme of the authentication UI.
     */
    public val darkColors: TMAuthenticationColors? = null,
    /**
     * The custom colors for the light theme of the authentication UI.
     */
    public val lightColors: TMAuthenticationColors? = null,
    /**
     * Is quick login enabled in modern login.
     */
    public val quickLogin: Boolean? = null,
    /**
     * Is auto quick login enabled in modern login.
     */
    public val autoQuickLogin: Boolean? = null,
    /**
     * Optional Modern Login parameters for MAJOR HOST theming.
     */
    public val hostModernLoginParameters: Map<String, String>? = null,
    /**
     * Optional Modern Login parameters for ARCHTICS theming.
     */
    public val archticsModernLoginParameters: Map<String, String>? = null,
    /**
     * Force new session for the authentication request.
     */
    public val forceNewSession: Boolean? = null,
) : Parcelable {

    /**
     * Equality covers all eleven properties. Maps compare by content, so two instances built from
     * equal maps are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TMAuthenticationParams) return false

        if (apiKey != other.apiKey) return false
        if (clientName != other.clientName) return false
        if (region != other.region) return false
        if (environment != other.environment) return false
        if (darkColors != other.darkColors) return false
        if (lightColors != other.lightColors) return false
        if (quickLogin != other.quickLogin) return false
        if (autoQuickLogin != other.autoQuickLogin) return false
        if (hostModernLoginParameters != other.hostModernLoginParameters) return false
        if (archticsModernLoginParameters != other.archticsModernLoginParameters) return false
        if (forceNewSession != other.forceNewSession) return false

        return true
    }

    /**
     * This hashes the same properties as equals, in the same order, folding with 31 and using 0
     * for a null property, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = apiKey.hashCode()
        result = 31 * result + clientName.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + (environment?.hashCode() ?: 0)
        result = 31 * result + (darkColors?.hashCode() ?: 0)
        result = 31 * result + (lightColors?.hashCode() ?: 0)
        result = 31 * result + (quickLogin?.hashCode() ?: 0)
        result = 31 * result + (autoQuickLogin?.hashCode() ?: 0)
        result = 31 * result + (hostModernLoginParameters?.hashCode() ?: 0)
        result = 31 * result + (archticsModernLoginParameters?.hashCode() ?: 0)
        result = 31 * result + (forceNewSession?.hashCode() ?: 0)
        return result
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format. createFromParcel reads fields in exactly this sequence,
     * so adding, removing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiKey)
        out.writeString(clientName)
        out.writeParcelable(region, flags)
        // writeParcelable records null itself, so environment needs no separate presence flag.
        out.writeParcelable(environment, flags)
        // Each nullable field below is preceded by an int flag: 0 for null, 1 for present. The
        // colors are written inline, so the reader calls TMAuthenticationColors.CREATOR directly
        // rather than readParcelable.
        if (darkColors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            darkColors.writeToParcel(out, flags)
        }
        if (lightColors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lightColors.writeToParcel(out, flags)
        }
        if (quickLogin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present Boolean takes two ints: flag 1, then 1 for true or 0 for false. For
            // example, quickLogin = false writes 1, 0.
            out.writeInt(if (quickLogin) 1 else 0)
        }
        if (autoQuickLogin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (autoQuickLogin) 1 else 0)
        }
        if (hostModernLoginParameters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present map writes flag 1, then its size, then key and value strings for each
            // entry in iteration order. For example, a map of "a" to "b" writes 1, 1, "a", "b".
            out.writeInt(hostModernLoginParameters.size)
            for ((key, value) in hostModernLoginParameters) {
                out.writeString(key)
                out.writeString(value)
            }
        }
        if (archticsModernLoginParameters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(archticsModernLoginParameters.size)
            for ((key, value) in archticsModernLoginParameters) {
                out.writeString(key)
                out.writeString(value)
            }
        }
        if (forceNewSession == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (forceNewSession) 1 else 0)
        }
    }

    override fun toString(): String {
        return "TMAuthenticationParams(" +
                "apiKey=$apiKey, " +
                "clientName=$clientName, " +
                "region=$region, " +
                "environment=$environment, " +
                "darkColors=$darkColors, " +
                "lightColors=$lightColors, " +
                "quickLogin=$quickLogin, " +
                "autoQuickLogin=$autoQuickLogin, " +
                "hostModernLoginParameters=$hostModernLoginParameters, " +
                "archticsModernLoginParameters=$archticsModernLoginParameters, " +
                "forceNewSession=$forceNewSession)"
    }

    public class Creator : Parcelable.Creator<TMAuthenticationParams> {
        override fun createFromParcel(parcel: Parcel): TMAuthenticationParams {
            // apiKey, clientName and region are required. A parcel missing them fails here with a
            // NullPointerException.
            val apiKey = parcel.readString()!!
            val clientName = parcel.readString()!!
            val region: TMXDeploymentRegion = parcel.readParcelable(TMAuthenticationParams::class.java.classLoader)!!
            val environment: TMXDeploymentEnvironment? = parcel.readParcelable(TMAuthenticationParams::class.java.classLoader)
            val darkColors = if (parcel.readInt() == 0) null else TMAuthenticationColors.CREATOR.createFromParcel(parcel)
            val lightColors = if (parcel.readInt() == 0) null else TMAuthenticationColors.CREATOR.createFromParcel(parcel)
            val quickLogin = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val autoQuickLogin = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // The first int is the presence flag, and the size is read only when the flag is
            // nonzero. So hostParamsSize is null for an absent map.
            val hostParamsSize = if (parcel.readInt() == 0) null else parcel.readInt()
            val hostModernLoginParameters = hostParamsSize?.let { readMap(parcel, it) }
            val archticsParamsSize = if (parcel.readInt() == 0) null else parcel.readInt()
            val archticsModernLoginParameters = archticsParamsSize?.let { readMap(parcel, it) }
            val forcenewSession = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return TMAuthenticationParams(
                apiKey = apiKey,
                clientName = clientName,
                region = region,
                environment = environment,
                darkColors = darkColors,
                lightColors = lightColors,
                quickLogin = quickLogin,
                autoQuickLogin = autoQuickLogin,
                hostModernLoginParameters = hostModernLoginParameters,
                archticsModernLoginParameters = archticsModernLoginParameters,
                forceNewSession = forcenewSession
            )
        }

        override fun newArray(size: Int): Array<TMAuthenticationParams?> {
            return arrayOfNulls(size)
        }

        // Reads `size` key/value string pairs in the order they were written.
        @Suppress("UNCHECKED_CAST")
        private fun readMap(parcel: Parcel, size: Int): Map<String, String> {
            // LinkedHashMap keeps the entries in the order they were written.
            val map = LinkedHashMap<String?, String?>(size)
            var index = 0
            while (index != size) {
                map.put(parcel.readString(), parcel.readString())
                index++
            }
            // The cast is unchecked. Entries written from a Map<String, String> read back as
            // non-null strings.
            return map as Map<String, String>
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TMAuthenticationParams> = Creator()
    }

}
