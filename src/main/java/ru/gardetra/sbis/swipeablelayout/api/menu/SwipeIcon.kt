package ru.gardetra.sbis.swipeablelayout.api.menu

import androidx.annotation.StringRes

/**
 * Иконка пункта меню смахивания: символ шрифта иконок [textRes].
 */
class SwipeIcon(@StringRes val textRes: Int)
