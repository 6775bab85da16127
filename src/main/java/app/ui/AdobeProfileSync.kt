/*
 * Sends a customer profile to the Adobe Mobile SDK, then registers or clears the push identifier.
 * All profile fields go to MobileCore.collectPii and most of them to Campaign linkage fields. The
 * Firebase token request finishes asynchronously, so the push identifier step runs after this
 * function has returned.
 */
package app.ui

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.model.AdobeInformation
import com.adobe.marketing.mobile.Campaign
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.messaging.FirebaseMessaging

fun syncAdobeProfile(context: Context, adobeInformationObject: AdobeInformation) {
    // Besides the profile values, this map carries the action and pushPlatform entries; the
    // linkage map below has neither of those and also leaves out gameModeQuestions.
    MobileCore.collectPii(
        mapOf(
            "action" to "collectPII",
            "pushPlatform" to "gcm",
            "cusAccountId" to adobeInformationObject.cusAccountId,
            "cusEmail" to adobeInformationObject.email,
            "cusCountryCode" to adobeInformationObject.countryCode,
            "cusCreateTime" to adobeInformationObject.createTime,
            "cusUpdatedTime" to adobeInformationObject.updatedTime,
            "cusTeamUpdates" to adobeInformationObject.teamUpdates,
            "cusEventReminders" to adobeInformationObject.eventReminders,
            "cusDaltaFenNews" to adobeInformationObject.daltaFenNews,
            "cusWarriorsPromotions" to adobeInformationObject.warriorsPromotions,
            "cusDaltaFenPromotions" to adobeInformationObject.daltaFenPromotions,
            "cusGameModeQuestions" to adobeInformationObject.gameModeQuestions
        )
    )

    Campaign.setLinkageFields(
        mapOf(
            "cusAccountId" to adobeInformationObject.cusAccountId,
            "cusEmail" to adobeInformationObject.email,
            "cusCountryCode" to adobeInformationObject.countryCode,
            "cusCreateTime" to adobeInformationObject.createTime,
            "cusUpdatedTime" to adobeInformationObject.updatedTime,
            "cusTeamUpdates" to adobeInformationObject.teamUpdates,
            "cusEventReminders" to adobeInformationObject.eventReminders,
            "cusDaltaFenNews" to adobeInformationObject.daltaFenNews,
            "cusWarriorsPromotions" to adobeInformationObject.warriorsPromotions,
            "cusDaltaFenPromotions" to adobeInformationObject.daltaFenPromotions
        )
    )

    // A failed token fetch leaves the listener at once, without touching the push identifier or
    // the stored flag.
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) return@addOnCompleteListener
        val token = task.result
        val manager = NotificationManagerCompat.from(context)
        // When notifications are blocked, the identifier is cleared instead of set and
        // pushIdentifierNull is written true in the private sharedPrefs file. apply() saves that
        // flag in the background, and nothing here writes it back to false.
        if (!manager.areNotificationsEnabled()) {
            MobileCore.setPushIdentifier(null)
            context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("pushIdentifierNull", true)
                .apply()
        } else {
            MobileCore.setPushIdentifier(token)
        }
    }
}
