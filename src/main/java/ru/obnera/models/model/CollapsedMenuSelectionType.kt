package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemFolder

/**
 * Что выбрано в свёрнутом меню каталога на странице компании.
 */
sealed class CollapsedMenuSelectionType : Parcelable {

    /** Выбрана папка каталога [folder]. */
    @Parcelize
    data class Folder(val folder: MenuListItemFolder) : CollapsedMenuSelectionType()
}
