package ru.gardetra.sbis.disk.diskmain.v2.list_component.model

import java.util.UUID

/**
 * Модель, описывающая нестандартное представление элемента.
 *
 * @property id идентификатор элемента.
 * @property title заголовок.
 * @property type тип.
 * @property header дополнительная модель заголовка.
 */
internal data class DiskControlModel(
    val id: UUID,
    val title: String,
    val type: Type,
    val header: DiskHeaderModel?
) : DiskCollectionModel {

    /**
     * Тип элемента.
     */
    enum class Type {

        /** Контрол, открывающий другой экран с вложениями. */
        MORE
    }
}
