package ru.gardetra.sbis.design.navigation.view.model

import androidx.annotation.StringRes

/**
 * Название пункта навигации.
 *
 * @property navViewLabelId название в боковом меню.
 * @property tabNavViewLabelId название в нижнем меню.
 */
data class NavigationItemLabel(
    @StringRes val navViewLabelId: Int,
    @StringRes val tabNavViewLabelId: Int = navViewLabelId
)
