package ru.gardetra.sbis.attachments.ui.v2.state.counter

import kotlinx.coroutines.flow.Flow

/**
 * Поставщик состояния счётчика отмеченных вложений.
 */
interface AttachmentCheckCounterStateProvider {

    /** Состояние счётчика. */
    val checkCounterState: Flow<CheckCounterState>
}
