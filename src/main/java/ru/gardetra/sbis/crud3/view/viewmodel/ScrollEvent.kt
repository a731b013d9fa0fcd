package ru.gardetra.sbis.crud3.view.viewmodel

/** Прокрутка списка на [dx], [dy] пикселей. */
data class ScrollEvent(val dx: Int, val dy: Int)
