package ru.gardetra.sbis.design.theme

/** Положение по горизонтали относительно соседнего элемента. */
enum class HorizontalPosition {
    LEFT,
    RIGHT
}
