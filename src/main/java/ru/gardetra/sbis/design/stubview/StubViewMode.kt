package ru.gardetra.sbis.design.stubview

/** Вид заглушки: [BASE] - с изображением, [DENS] - плотный, только текст. */
enum class StubViewMode {
    BASE,
    DENS
}
