// Stand-in for the native core's ReviewCompanyDto record (binding ru.gardetra.sbis.reviews.generated).
package ru.gardetra.sbis.reviews.generated

/**
 * Компания отзыва.
 *
 * @property name название.
 * @property imageUrl логотип.
 * @property bannerColor цвет баннера ("#RRGGBB").
 * @property categoryIcon иконка категории (символ шрифта иконок).
 * @property headerStyle стиль шапки компании.
 */
data class ReviewCompanyDto(
    var name: String,
    var imageUrl: String?,
    var bannerColor: String?,
    var categoryIcon: String,
    var headerStyle: String?
) {
    constructor() : this("", null, null, "", null)
}
