package ru.gardetra.sbis.design.container.locator

/** Горизонтальное выравнивание контейнера. */
enum class HorizontalAlignment {
    LEFT,
    CENTER
}

/** Вертикальное выравнивание контейнера. */
enum class VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM
}
