package app.analytics.mapper

import app.analytics.UserAction

/** Turns an action map from a web page into a UserAction: "name" names it, the rest is payload. */
class UalUserActionMapper {
    fun map(action: Map<String, String>): UserAction =
        UserAction(action["name"].orEmpty(), action - "name")
}
