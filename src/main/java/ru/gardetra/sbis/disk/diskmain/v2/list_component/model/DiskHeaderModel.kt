package ru.gardetra.sbis.disk.diskmain.v2.list_component.model

import java.util.UUID

/**
 * Дисковая модель заголовка.
 *
 * @property id идентификатор элемента.
 * @property title заголовок.
 * @property type тип.
 * @property unitId идентификатор подразделения.
 */
internal data class DiskHeaderModel(
    val id: UUID,
    val title: String,
    val type: Type,
    val unitId: String?
) : DiskCollectionModel{

    /**
     * Тип заголовка.
     */
    enum class Type{

        /** Заголовок для вкладки "Быстрый доступ". */
        QUICK_ACCESS,

        /** Заголовок раздела поиска по файлам. */
        SEARCH
    }
}
