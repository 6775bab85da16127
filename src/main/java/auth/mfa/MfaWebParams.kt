/*
 * Builds the options string passed to the MFA web page. Fixed configuration values and JavaScript
 * callbacks are merged with client-supplied properties, then written as comma-separated key: value
 * pairs. buildParams calls buildProperties, mergeClientProperties and serialize in that order.
 * protectedKeys names the callback entries that clients cannot replace and that are written
 * unquoted, so they stay as code.
 */
package auth.mfa

import com.dranotix.authenticationsdk.MFAConfiguration

class MfaWebParams(
    private val mfaConfiguration: MFAConfiguration,
    private val clientProperties: Map<String, Any?>,
    private val mfaToken: String,
) {
    fun serialize(
        properties: Map<String, Any?>,
        protectedKeys: Set<String>,
    ): String {
        val builder = StringBuilder()

        for ((key, value) in properties) {
            // Protected keys and non-String values are written raw, so a null value gives key:
            // null. Other strings are single-quoted, so lang set to en gives lang: 'en'.
            if (key in protectedKeys || value !is String) {
                builder.append("$key: $value,")
            } else {
                builder.append("$key: '$value',")
            }
        }

        // Drops the trailing comma, which means the map must not be empty; an empty builder makes
        // this index -1.
        builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }

    fun buildProperties(): MutableMap<String, Any?> =
        mutableMapOf(
            "clientId" to (mfaConfiguration.mfaAndroidClientId ?: ""),
            "lang" to (mfaConfiguration.language ?: ""),
            "siteToken" to (mfaConfiguration.modernAccountsIntSiteToken ?: ""),
            "visualPresets" to (mfaConfiguration.modernAccountsVisualPresets ?: ""),
            "clientToken" to mfaToken,
            "onClose" to "function() { PresenceSDK.onClose(); }",
            "onCancel" to "function() { PresenceSDK.onCancel(); }",
            "onError" to "function(errorData) { PresenceSDK.onError(JSON.stringify(errorData)); }",
            "onDeviceVerified" to "function(verificationData) {PresenceSDK.onDeviceVerified(JSON.stringify(verificationData)); }",
        )

    fun protectedKeys(): Set<String> = setOf("onClose", "onCancel", "onError", "onDeviceVerified")

    fun buildParams(): String {
        val mergedProperties = buildProperties()
        val protectedKeys = protectedKeys()

        mergeClientProperties(mergedProperties, protectedKeys)

        return serialize(mergedProperties, protectedKeys)
    }

    fun mergeClientProperties(
        properties: MutableMap<String, Any?>,
        protectedKeys: Set<String>,
    ) {
        val filteredClientProps =
            clientProperties.toMutableMap().apply {
                // Protected keys are removed before putAll, so callbacks stay fixed, while other
                // client keys such as lang replace the defaults.
                protectedKeys.forEach { remove(it) }
            }
        properties.putAll(filteredClientProps)
    }
}
