package ru.obnera.company_details_host.presentation.viewmodel

import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType

/**
 * Кнопка заказа на странице компании.
 *
 * @property orderFlowType способ заказа.
 * @property catalogType каталог, из которого заказывают.
 */
data class ReservationButton(
    val orderFlowType: OrderFlowType,
    val catalogType: CatalogType
)
