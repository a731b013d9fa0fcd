package ru.gardetra.sbis.attachments.ui.v2.state.counter

/**
 * Состояние счётчика отмеченных вложений.
 */
sealed class CheckCounterState {

    /** Счётчик показан. @property count число отмеченных вложений */
    data class Enabled(val count: Int) : CheckCounterState()

    /** Счётчик скрыт. */
    object Disabled : CheckCounterState()
}
