// Stand-in for the native core's ImageInfo record (binding ru.gardetra.sbis.catalog.generated): one
// image of a catalog item.
package ru.gardetra.sbis.catalog.generated

/**
 * Изображение позиции каталога.
 *
 * @property fullUrl адрес изображения в полном размере
 */
class ImageInfo(
    var fullUrl: String?
)
