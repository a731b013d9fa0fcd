/*
 * Feature contract for creating the feature-debug screen fragment.
 */
package ru.gardetra.sbis.manage_features.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/** Экран состояния фичи (отладка). */
interface ManageFeaturesFragmentProvider : Feature {
    fun createManageFeaturesFragment(): Fragment
}
