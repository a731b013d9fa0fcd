package ru.gardetra.sbis.catalog_common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.catalog_decl.catalog.CatalogExternalNavigationEventsProvider
import ru.gardetra.sbis.catalog_decl.catalog.NavigationEvent
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Шина навигационных событий каталога для внешних модулей.
 */
open class ExternalNavigationEvents : Feature, CatalogExternalNavigationEventsProvider {

    private val subject = PublishSubject.create<NavigationEvent>()

    /** События навигации; подписчик получает только события, отправленные после подписки. */
    val observable: Observable<NavigationEvent> = subject

    /** Отправить событие [event] подписчикам. */
    fun sendNavigationEvent(event: NavigationEvent) {
        subject.onNext(event)
    }
}
