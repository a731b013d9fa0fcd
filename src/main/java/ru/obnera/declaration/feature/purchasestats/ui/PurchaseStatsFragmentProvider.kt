package ru.obnera.declaration.feature.purchasestats.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента статистики покупок.
 */
interface PurchaseStatsFragmentProvider : Feature
