package ru.obnera.domain.order

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд заказов.
 */
interface OrderCommandProvider : Feature
