// Stand-in for the native core's ChipsMenuPriceItem record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import ru.gardetra.sbis.catalog.generated.CategoryType

/**
 * Позиция прайса в меню с чипсами.
 *
 * @property menuId идентификатор позиции меню.
 * @property name название.
 * @property count количество в корзине.
 * @property image ссылка на изображение.
 * @property cost цена.
 * @property unit единица измерения.
 * @property desc описание, null если нет.
 * @property category категория номенклатуры, null если не задана.
 */
class ChipsMenuPriceItem(
    var menuId: String,
    var name: String,
    var count: Long,
    var image: String,
    var cost: Double,
    var unit: String,
    var desc: String?,
    var category: CategoryType?
)
