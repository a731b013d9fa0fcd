package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.saby_menu.generated.MenuFolderId

/**
 * Идентификатор узла (папки) меню с чипсами.
 *
 * @property id идентификатор папки каталога.
 */
@Parcelize
data class ChipsMenuFolderId(val id: String) : Parcelable

/** Идентификатор папки для ядра. */
fun ChipsMenuFolderId.map(): MenuFolderId = MenuFolderId(id)

/** Идентификатор папки из модели ядра. */
fun MenuFolderId.map(): ChipsMenuFolderId = ChipsMenuFolderId(id)
