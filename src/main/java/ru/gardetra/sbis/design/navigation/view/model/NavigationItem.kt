package ru.gardetra.sbis.design.navigation.view.model

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * Пункт навигационного меню (нижнего и бокового).
 */
interface NavigationItem {

    /** Названия пункта для бокового и нижнего меню. */
    val labelObservable: Observable<NavigationItemLabel>

    /** Иконки пункта: обычная и выбранная. */
    val iconObservable: Observable<NavigationItemIcon>

    /** То же, что [labelObservable], в виде потока. */
    val labelFlow: Flow<NavigationItemLabel>

    /** То же, что [iconObservable], в виде потока. */
    val iconFlow: Flow<NavigationItemIcon>

    /** Постоянный идентификатор пункта: для сохранения выбора и событий. */
    val persistentUniqueIdentifier: String

    /** Идентификатор пункта в иерархии навигации; null, если пункт в ней не описан. */
    val navxId: String?
        get() = null
}
