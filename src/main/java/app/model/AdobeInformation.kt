/*
 * Holds one customer account's email, country code, create and update timestamps, and one string
 * value per notification or promotion category. Every property is a String, including the category
 * values.
 */
package app.model

data class AdobeInformation(
    val cusAccountId: String,
    val email: String,
    val countryCode: String,
    val createTime: String,
    val updatedTime: String,
    val teamUpdates: String,
    val eventReminders: String,
    val daltaFenNews: String,
    val warriorsPromotions: String,
    val daltaFenPromotions: String,
    val gameModeQuestions: String,
) {
    /**
     * Labels the output AdobeInformationObject and prints all eleven properties, email included,
     * in declaration order.
     */
    override fun toString(): String =
        "AdobeInformationObject(cusAccountId=$cusAccountId, email=$email, countryCode=$countryCode, " +
            "createTime=$createTime, updatedTime=$updatedTime, teamUpdates=$teamUpdates, " +
            "eventReminders=$eventReminders, daltaFenNews=$daltaFenNews, " +
            "warriorsPromotions=$warriorsPromotions, daltaFenPromotions=$daltaFenPromotions, " +
            "gameModeQuestions=$gameModeQuestions)"
}
