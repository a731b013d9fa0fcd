package ru.gardetra.sbis.main_screen_decl.navigation.service

import kotlinx.coroutines.flow.Flow
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Сервис доступных пользователю разделов навигации.
 */
interface NavigationService : Feature {

    /** Доступные разделы. */
    suspend fun getAvailableItems(): List<NavigationServiceItem>

    /** Доступные разделы при каждом их изменении. */
    fun getAvailableItemsFlow(): Flow<List<NavigationServiceItem>>

    /** Иерархия разделов, null если её нет. */
    suspend fun getNavigationHierarchy(): NavigationServiceNode?

    /** Иерархия разделов при каждом её изменении. */
    fun getNavigationHierarchyFlow(): Flow<NavigationServiceNode>
}
