package ru.gardetra.sbis.design.container

/**
 * Затемнение экрана под окном контейнера.
 *
 * @property dimAmount доля затемнения окна под контейнером (0 - без затемнения).
 */
enum class DimType(val dimAmount: Float) {
    /** Без затемнения. */
    NONE(0f),

    /** Лёгкая тень под окном. */
    SHADOW(0.2f),

    /** Сплошное затемнение экрана. */
    SOLID(0.6f)
}
