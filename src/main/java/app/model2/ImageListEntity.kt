/*
 * Wraps a list of images and overrides nothing, so equality is by reference.
 */
package app.model2

class ImageListEntity constructor(

    val images: List<EmptyPlaceholder>

)
{

}
