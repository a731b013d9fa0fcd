package ru.gardetra.sbis.disk.diskmain.v2.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.disk_roots.generated.RootInfo
import java.util.UUID

/**
 * Доменная модель корня.
 *
 * @property id           Идентификатор корня.
 * @property cloudId      Идентификатор ЖД организации.
 * @property title        Отображаемый заголовок.
 */
@Parcelize
data class DiskRoot(
    val id: UUID,
    val cloudId: String,
    val title: String
) : Parcelable {
    /**
     * Copies the generated RootInfo field by field, so the parcelled model never holds the
     * RootInfo itself.
     */
    constructor(rootInfo: RootInfo): this(
        id = rootInfo.rootId,
        cloudId = rootInfo.cloudId,
        title = rootInfo.title
    )
}
