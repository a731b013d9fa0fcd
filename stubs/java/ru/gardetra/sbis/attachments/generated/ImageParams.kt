// Stand-in for the native core's JNI record ImageParams (attachments bindings): an image size.
package ru.gardetra.sbis.attachments.generated

/**
 * Размер изображения в пикселях; 0 - размер не задан.
 */
class ImageParams(
    var width: Int,
    var height: Int
) {
    constructor() : this(0, 0)

    override fun equals(other: Any?): Boolean =
        other is ImageParams && width == other.width && height == other.height

    override fun hashCode(): Int {
        var hashCode = 17
        hashCode = hashCode * 31 + width
        hashCode = hashCode * 31 + height
        return hashCode
    }

    override fun toString(): String = "ImageParams{width=$width,height=$height}"
}
