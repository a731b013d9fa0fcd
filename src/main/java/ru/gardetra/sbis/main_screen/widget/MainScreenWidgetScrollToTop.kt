/*
 * Publishes a scroll-to-top event, keyed by the item's persistent identifier, through the shared
 * subscription holder.
 */
package ru.gardetra.sbis.main_screen.widget

import ru.gardetra.sbis.design.navigation.util.ScrollToTopSubscriptionHolder
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem

internal suspend fun emitScrollToTop(item: NavigationItem) {
    ScrollToTopSubscriptionHolder.emitEvent(item.persistentUniqueIdentifier)
}
