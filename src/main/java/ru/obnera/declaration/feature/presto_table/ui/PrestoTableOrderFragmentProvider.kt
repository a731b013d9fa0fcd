/*
 * Declares the feature that builds the order-from-table screen from PrestoTableOrderParams.
 */
package ru.obnera.declaration.feature.presto_table.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Экран заказа со стола.
 */
interface PrestoTableOrderFragmentProvider : Feature {
    fun getPrestoTableOrderFragment(params: PrestoTableOrderParams): Fragment
}
