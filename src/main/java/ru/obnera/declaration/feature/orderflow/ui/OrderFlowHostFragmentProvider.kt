package ru.obnera.declaration.feature.orderflow.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика хост-фрагмента оформления заказа.
 */
interface OrderFlowHostFragmentProvider : Feature
