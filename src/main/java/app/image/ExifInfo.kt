/*
 * Flip and rotation read from EXIF; EMPTY means neither applies.
 */
package app.image

class ExifInfo(
    val flipped: Boolean,
    val rotationDegrees: Int,
) {

    companion object {
        @JvmField
        val EMPTY = ExifInfo(flipped = false, rotationDegrees = 0)
    }
}
