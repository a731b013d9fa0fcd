package ru.gardetra.sbis.catalog_card.nom.model

import androidx.annotation.StringRes
import ru.gardetra.sbis.catalog_card.R

/**
 * Пункты меню действий карточки номенклатуры.
 *
 * @property title название пункта
 */
enum class NomenclatureMenuItem(@StringRes val title: Int) {
    REPORT(R.string.catalog_card_menu_report),
    CHANGE(R.string.catalog_card_menu_change),
    ADD_IMAGE(R.string.catalog_card_menu_add_image),
    REMOVE(R.string.catalog_card_menu_remove)
}
