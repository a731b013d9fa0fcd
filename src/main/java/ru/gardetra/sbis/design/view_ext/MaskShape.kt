package ru.gardetra.sbis.design.view_ext

/** Форма, по которой обрезается изображение. */
sealed class MaskShape {

    /** Круг. */
    object Circle : MaskShape()

    /** Квадрат со скруглёнными углами. */
    object RoundedSquare : MaskShape()
}
