package ru.obnera.domain.current_order

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд текущего заказа.
 */
interface CurrentOrderCommandProvider : Feature
