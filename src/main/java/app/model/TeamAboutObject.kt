/*
 * Bundles a hero image string, a list of Fact entries and a reassignable content list of any type.
 */
package app.model

data class TeamAboutObject(
    val heroImage: String,
    val facts: List<Fact>,
    var content: List<Any>
)
{
    data class Fact(val title: String, val value: String,val description: String, val image: String)
}
