// Stand-in for the native core's ImageUrl record (binding ru.gardetra.sbis.discount_cards.generated).
package ru.gardetra.sbis.discount_cards.generated

/**
 * Ссылки на изображение дисконтной карты.
 *
 * @property full ссылка на полное изображение, null если нет.
 * @property thumb ссылка на миниатюру, null если нет.
 */
class ImageUrl(
    var full: String?,
    var thumb: String?
)
