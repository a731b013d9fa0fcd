package ru.gardetra.sbis.attachments.ui.v2.state

import kotlinx.coroutines.flow.Flow

/**
 * Событие сброса состояния отображения списка вложений.
 */
interface ResetStateEvent {

    /**
     * Поток событий сброса: список отображения очищается до новых данных.
     */
    val onResetStateEvent: Flow<Unit>
}
