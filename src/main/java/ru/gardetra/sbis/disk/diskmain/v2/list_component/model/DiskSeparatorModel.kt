package ru.gardetra.sbis.disk.diskmain.v2.list_component.model

import java.util.UUID

/**
 * Дисковая модель сепаратора.
 *
 * @property id идентификатор элемента.
 * @property type тип.
 */
internal data class DiskSeparatorModel(

    /**
     * Идентификатор.
     */
    val id: UUID,

    /**
     * Тип сепаратора.
     */
    val type: Type
) : DiskCollectionModel {

    /**
     * Separator type; mirrors DiskHeaderModel.Type, but the search value here is SEARCH_SECTION,
     * not SEARCH.
     */
    enum class Type {

        /** Сепаратор для вкладки "Быстрый доступ". */
        QUICK_ACCESS,

        /** Сепаратор раздела поиска по файлам. */
        SEARCH_SECTION
    }
}
