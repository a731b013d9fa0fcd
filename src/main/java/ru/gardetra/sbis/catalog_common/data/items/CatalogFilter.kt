package ru.gardetra.sbis.catalog_common.data.items

import java.util.UUID
import ru.gardetra.sbis.catalog_decl.catalog.CatalogSortType

/**
 * Фильтр списка каталога.
 *
 * @property parent папка, чьё содержимое нужно; null - корень каталога
 * @property search строка поиска по названию во всём каталоге; null или пустая - без поиска
 * @property offset с какой позиции начать страницу
 * @property limit размер страницы
 * @property withPrice вернуть цены
 * @property useList взять данные из локального списка ядра; false - запросить с облака
 * @property sort порядок позиций; null - по умолчанию
 */
data class CatalogFilter(
    var parent: UUID? = null,
    var search: String? = null,
    var offset: Int = 0,
    var limit: Int = 50,
    var withPrice: Boolean = false,
    var useList: Boolean = false,
    var sort: CatalogSortType? = null
)
