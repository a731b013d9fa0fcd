/*
 * Ends the navigation page trace for an item, postponing the end when the item has children.
 */
package ru.gardetra.sbis.main_screen.widget

import ru.gardetra.sbis.design.navigation.view.model.NavigationItem

internal class NavigationTraceEnder(
    private val widget: MainScreenWidget,
    private val item: NavigationItem
) : Runnable {

    override fun run() {
        // The children check runs when the action fires, not when it is created.
        if (widget.navigationItemsManager.hasChildren(item.navxId)) {
            widget.navigationPageStatistics.endTracePostponed()
        } else {
            widget.navigationPageStatistics.endTrace()
        }
    }
}
