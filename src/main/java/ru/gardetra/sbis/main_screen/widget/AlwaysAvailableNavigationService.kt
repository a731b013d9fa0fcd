/*
 * A private NavigationService that reports no navigation data: the suspend getters return an empty
 * list and null, and both flow getters return flows that finish at once without emitting a value.
 */
package ru.gardetra.sbis.main_screen.widget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationService
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationServiceItem
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationServiceNode

private class AlwaysAvailableNavigationService : NavigationService {
    override suspend fun getAvailableItems(): List<NavigationServiceItem> {
        return emptyList()
    }
    override fun getAvailableItemsFlow(): Flow<List<NavigationServiceItem>> {
        return emptyFlow()
    }
    override suspend fun getNavigationHierarchy(): NavigationServiceNode? {
        return null
    }
    /**
     * Finishes without emitting, so a collector gets no value at all, while getNavigationHierarchy
     * returns null.
     */
    override fun getNavigationHierarchyFlow(): Flow<NavigationServiceNode> {
        return emptyFlow()
    }
}
