package ru.gardetra.sbis.design.theme

/** Выравнивание по вертикали. */
enum class VerticalAlignment { TOP, CENTER, BOTTOM }
