/*
 * Describes a linked-out image module whose isMinimized flag is mutable and defaults to false.
 */
package model

data class ImageLinkOutModuleObject(
    private val filter: String,
    val src: String,
    val sponsorshipLogoImg: String,
    private val eventId: String,
    val extUrl: String,
    private val tags: List<String>,
    private val weight: Number,
    var isMinimized: Boolean = false,
    val enableVirtualPrideMarch: Boolean,
    val secondScreen: Boolean
)
