package ru.gardetra.sbis.design_dialogs.movablepanel

/** Высота раскрытия выдвижной панели. */
sealed class MovablePanelPeekHeight {

    /** Доля [value] (от 0 до 1) высоты области панели. */
    data class Percent(val value: Float) : MovablePanelPeekHeight()

    /** По высоте содержимого. */
    class FitToContent : MovablePanelPeekHeight() {
        override fun equals(other: Any?): Boolean = other is FitToContent
        override fun hashCode(): Int = javaClass.hashCode()
    }
}
