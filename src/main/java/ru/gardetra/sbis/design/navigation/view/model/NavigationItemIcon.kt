package ru.gardetra.sbis.design.navigation.view.model

import androidx.annotation.StringRes

/**
 * Иконка пункта навигации: символы шрифта иконок.
 *
 * @property iconId иконка невыбранного пункта.
 * @property iconSelectedId иконка выбранного пункта.
 */
data class NavigationItemIcon(
    @StringRes val iconId: Int,
    @StringRes val iconSelectedId: Int = iconId
)
