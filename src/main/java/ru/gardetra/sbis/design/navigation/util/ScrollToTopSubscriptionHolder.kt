package ru.gardetra.sbis.design.navigation.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * События "прокрутить наверх" при повторном нажатии на выбранный пункт навигации.
 */
object ScrollToTopSubscriptionHolder {

    private val events = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Идентификаторы ([persistentUniqueIdentifier][ru.gardetra.sbis.design.navigation.view.model.NavigationItem.persistentUniqueIdentifier]) пунктов, чей экран прокручивается наверх. */
    val scrollToTopEvents: SharedFlow<String> = events.asSharedFlow()

    /** Отправить событие для пункта с идентификатором [itemId]. */
    suspend fun emitEvent(itemId: String) {
        events.emit(itemId)
    }
}
