package ru.obnera.declaration.feature.purchase.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента покупок.
 */
interface PurchaseFragmentProvider : Feature
