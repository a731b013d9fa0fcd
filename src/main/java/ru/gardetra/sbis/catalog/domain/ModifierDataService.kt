/*
 * Declares a suspending refresh of modifiers selected by a filter, with the result returned in a
 * list wrapper.
 */
package ru.gardetra.sbis.catalog.domain

import ru.gardetra.sbis.catalog_common.data.Modifier
import ru.gardetra.sbis.catalog_common.data.ModifierFilter
import ru.gardetra.sbis.catalog_decl.catalog.ListResultWrapper

/**
 * Сервис для работы с модификаторами
 */
interface ModifierDataService {

    suspend fun refreshRx(filter: ModifierFilter): ListResultWrapper<Modifier>
}
