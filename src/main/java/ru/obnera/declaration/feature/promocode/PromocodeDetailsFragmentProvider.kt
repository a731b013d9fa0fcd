package ru.obnera.declaration.feature.promocode

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика экрана промокода.
 */
interface PromocodeDetailsFragmentProvider : Feature {

    /** Экран промокода с параметрами [params]. */
    fun getPromocodeDetailsFragment(params: PromocodeDetailsParams): Fragment
}
