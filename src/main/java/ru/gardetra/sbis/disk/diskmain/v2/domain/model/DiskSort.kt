package ru.gardetra.sbis.disk.diskmain.v2.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.disk_roots.generated.SortInfo

/**
 * Доменная модель возможной сортировки данных на уровне корня.
 *
 * @property id           Идентификатор сортировки.
 * @property icon         Символ иконки сортировки.
 * @property title        Отображаемый заголовок.
 */
@Parcelize
data class DiskSort(
    val id: String,
    val icon: String,
    val title: String
) : Parcelable {
    /**
     * Only the glyph is kept, as a one-character String, so the parcel holds no icon object; each
     * conversion creates a new SbisMobileIcon for the lookup.
     */
    constructor(sortInfo: SortInfo): this(
        id = sortInfo.sortId,
        icon = SbisMobileIcon().let { icon ->
            // Символ иконки ищется по имени с префиксом маппинга SbisMobileIcon.
            icon.getIcon("${icon.mappingPrefix}_${sortInfo.icon}").character.toString()
        },
        title = sortInfo.title
    )
}
