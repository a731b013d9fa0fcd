package ru.obnera.domain.order_from_table

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд заказа со стола.
 */
interface OrderFromTableCommandProvider : Feature
