/*
 * Forwards each counter map emitted by the menu to the navigation adapter and to the side menu's
 * navigation view, converting every value with map first.
 */
package ru.gardetra.sbis.main_screen.widget

import ru.gardetra.sbis.design.navigation.view.adapter.NavAdapter
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem
import ru.gardetra.sbis.main_screen_decl.env.MainScreenMenu

/**
 * Подписка на счетчики меню: обновляет адаптер и боковое меню.
 */
internal suspend fun MainScreenWidget.collectMenuCounters(
    menu: MainScreenMenu,
    adapter: NavAdapter<NavigationItem>
) {
    // With no counters flow the function returns at once; otherwise it suspends while collection
    // runs.
    menu.counters?.collect { counters ->
        adapter.updateCounters(counters.mapValues { map(it.value) })
        // The side menu view is looked up on each emission and skipped when absent.
        menu.sideMenu?.getNavView(this)
            ?.updateCounters(counters.mapValues { map(it.value) })
    }
}
