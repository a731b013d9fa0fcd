package ru.gardetra.sbis.modifier_list.presentation.adapter.holder.view

import ru.gardetra.sbis.common_catalog_items_design.change_count.ChangeCount

/**
 * Строка модификатора.
 *
 * @property hasImage есть ли изображение
 * @property image адрес изображения
 * @property name название
 * @property composition состав модификатора
 * @property hasModifiers есть ли у модификатора свой состав
 * @property canEditModifiers можно ли менять состав
 * @property changeCountData цена, количество и кнопки +/-
 * @property imageEndPadding отступ строки слева
 */
data class ModifierItem(
    val hasImage: Boolean,
    val image: String,
    val name: String,
    val composition: String,
    val hasModifiers: Boolean,
    val canEditModifiers: Boolean,
    val changeCountData: ChangeCount,
    val imageEndPadding: Int
)
