/*
 * SbisTopNavigationView.setTitlePosition maps these to START, CENTER_HORIZONTAL and END title
 * gravity.
 */
package ru.gardetra.sbis.design.theme

/** Горизонтальное выравнивание. */
enum class HorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT
}
