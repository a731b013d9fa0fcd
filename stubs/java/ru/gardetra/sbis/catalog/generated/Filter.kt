// Stand-in for the native core's catalog Filter record (binding ru.gardetra.sbis.catalog.generated):
// the filter of Controller.list/refresh.
package ru.gardetra.sbis.catalog.generated

import java.util.UUID

/**
 * Фильтр списка каталога.
 *
 * @property base общая часть: выбор позиций
 * @property withBalance вернуть остатки
 * @property withCodes вернуть коды
 * @property withNomType вернуть тип номенклатуры
 * @property withAlcoInfo вернуть алкогольные сведения
 * @property withImages вернуть изображения
 * @property withAttributes вернуть характеристики
 * @property withMarkedInfo вернуть сведения о маркировке
 * @property withPrice вернуть цены
 */
class Filter {
    var base: NomenclatureBaseFilter = NomenclatureBaseFilter()
    var withBalance: Boolean = false
    var withCodes: Boolean = false
    var withNomType: Boolean = false
    var withAlcoInfo: Boolean = false
    var withImages: Boolean = false
    var withAttributes: Boolean = false
    var withMarkedInfo: Boolean = false
    var withPrice: Boolean = false
}

/**
 * Выбор позиций каталога: по идентификатору, иначе по папке и строке поиска.
 *
 * @property byId позиция с этим идентификатором
 * @property byOriginalId позиция с этим числовым идентификатором
 * @property parent папка, чьё содержимое нужно; null - корень
 * @property search строка поиска по названию (во всём каталоге); null - без поиска
 * @property withBreadCrumbs вернуть путь к позиции
 * @property allowDeleted вернуть и удалённые позиции
 * @property offset с какой позиции начать страницу
 * @property limit размер страницы
 * @property sortByName порядок по названию; false - в порядке пользователя (порядке записей)
 * @property sortAsc прямой порядок; false - обратный
 */
class NomenclatureBaseFilter {
    var byId: UUID? = null
    var byOriginalId: Long? = null
    var parent: UUID? = null
    var search: String? = null
    var withBreadCrumbs: Boolean = false
    var allowDeleted: Boolean = false
    var offset: Int = 0
    var limit: Int = 50
    var sortByName: Boolean = true
    var sortAsc: Boolean = true
}
