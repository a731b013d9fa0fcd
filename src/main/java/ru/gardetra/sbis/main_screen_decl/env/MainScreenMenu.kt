package ru.gardetra.sbis.main_screen_decl.env

import android.view.View
import kotlinx.coroutines.flow.Flow
import ru.gardetra.sbis.common.generated.BnpCounter
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem
import ru.gardetra.sbis.design.navigation.view.view.NavView

/**
 * Меню главного экрана: счётчики его пунктов и боковое меню.
 */
interface MainScreenMenu {

    /** Счётчики пунктов при каждом их изменении; null - счётчиков нет. */
    val counters: Flow<Map<NavigationItem, BnpCounter>>?

    /** Боковое меню; null - его нет. */
    val sideMenu: SideMenu?

    /** Боковое меню главного экрана. */
    fun interface SideMenu {
        /** Список бокового меню внутри [root]; null - меню не показано. */
        fun getNavView(root: View): NavView?
    }
}
