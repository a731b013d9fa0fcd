package ru.obnera.declaration.feature.purchasedetails.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента деталей покупки.
 */
interface PurchaseDetailsFragmentProvider : Feature
