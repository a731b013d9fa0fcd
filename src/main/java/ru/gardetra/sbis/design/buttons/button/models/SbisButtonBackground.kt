package ru.gardetra.sbis.design.buttons.button.models

/** Фон кнопки. */
enum class SbisButtonBackground {
    /** Заливка цветом стиля. */
    Default,

    /** Контрастная заливка цветом стиля. */
    Contrast,

    /** Без заливки. */
    Transparent
}
