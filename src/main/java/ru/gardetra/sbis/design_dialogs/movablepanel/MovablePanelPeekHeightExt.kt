package ru.gardetra.sbis.design_dialogs.movablepanel

/** Та же ли это высота раскрытия, что [other]. */
fun MovablePanelPeekHeight.isEqual(other: MovablePanelPeekHeight?): Boolean = this == other

/** Другая ли это высота раскрытия, чем [other]. */
fun MovablePanelPeekHeight.isNotEqual(other: MovablePanelPeekHeight?): Boolean = !isEqual(other)
