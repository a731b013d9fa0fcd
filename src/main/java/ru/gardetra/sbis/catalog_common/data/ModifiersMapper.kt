package ru.gardetra.sbis.catalog_common.data

import ru.gardetra.sbis.catalog.generated.ModifierModel
import ru.gardetra.sbis.catalog.generated.ModifiersFilter
import ru.gardetra.sbis.catalog_decl.catalog.ListResultWrapper

/**
 * Преобразование модификаторов и их фильтра между моделями ядра и модуля.
 */
object ModifiersMapper {

    /** Модификаторы ядра [models] - полным списком, без продолжения. */
    fun convert(models: List<ModifierModel>): ListResultWrapper<Modifier> =
        ListResultWrapper(
            models.map { Modifier(uuid = it.uuid, parentUUID = it.parentUuid, name = it.name, price = it.price) },
            haveMore = false
        )

    /** Фильтр ядра по фильтру модуля [filter]. */
    fun convertFilter(filter: ModifierFilter): ModifiersFilter = ModifiersFilter(filter.nomUuid)
}
