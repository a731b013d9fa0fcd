package ru.gardetra.sbis.design.buttons.base.models.state

/** Состояние кнопки. */
enum class SbisButtonState {
    /** Доступна для нажатия. */
    ENABLED,

    /** Выполняется действие кнопки: показан прогресс, нажатия не принимаются. */
    IN_PROGRESS
}
