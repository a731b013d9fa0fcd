package ru.obnera.declaration.feature.chips_menu.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Меню-чипсы каталога, встроенные в другой экран.
 */
fun interface ChipsMenuProvider : Feature {

    /** Меню-чипсы каталога [params]; null - меню встроить нельзя. */
    fun getChipsMenuProvider(params: ChipsMenuViewParams): ChipsMenuViewProvider?
}
