package ru.gardetra.sbis.common_filters

import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

/**
 * Модель шапки окна фильтров.
 *
 * @property title заголовок (ресурс строки).
 * @property titleText заголовок текстом, заменяет [title].
 * @property showCloseIcon показывать крестик.
 * @property onCloseIcon нажатие на крестик.
 * @property isCustomTopLevel шапка вложенного уровня окна.
 * @property onTitleClick нажатие на заголовок.
 * @property showBackArrow показывать стрелку назад.
 * @property arrowClickListener нажатие на стрелку назад.
 */
data class FilterWindowHeaderItem(
    @StringRes val title: Int = ResourcesCompat.ID_NULL,
    val titleText: String? = null,
    val showCloseIcon: Boolean = false,
    val onCloseIcon: (() -> Unit)? = null,
    val isCustomTopLevel: Boolean = false,
    val onTitleClick: (() -> Boolean)? = null,
    val showBackArrow: Boolean = false,
    val arrowClickListener: (() -> Unit)? = null
)
