/*
 * Holds a rule outcome: id, type and optional untyped detail map.
 */
package app.rules

data class RuleConsequence(val id : String, val type : String, val detail : Map<String, Any>?) {
}
