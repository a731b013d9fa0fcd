package ru.obnera.models.model.chips_menu_elements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.evlaria.clients.common.generated.ChipsMenuItemId
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ChipsMenuFolderId

/**
 * Идентификаторы чипсов, по которым узел меню находит свой отступ в панелях-чипсах.
 *
 * @property chipsId идентификатор чипса верхней панели (папки первого уровня).
 * @property secondLevelFolderId папка второго уровня (нижней панели), null - нет.
 */
@Parcelize
data class ChipsIds(
    val chipsId: ChipsMenuItemId,
    val secondLevelFolderId: ChipsMenuFolderId?
) : Parcelable
