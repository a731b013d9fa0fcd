/*
 * Declares the feature that builds the catalog screen with folder chips from ChipsMenuParams.
 */
package ru.obnera.declaration.feature.chips_menu.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Экран каталога с чипсами папок.
 */
interface ChipsMenuFragmentProvider : Feature {
    fun getChipsMenuFragment(params: ChipsMenuParams): Fragment
}
