package ru.obnera.company_details_host.contract.internal

import java.util.UUID
import ru.obnera.models.model.Company
import ru.obnera.models.model.OrderFlowParams

/**
 * Переходы страницы компании, общие для всех её вариантов.
 */
interface BaseCompanyDetailsHostRouter {

    /** Отзывы о компании социальной группы [socialGroupUuid]. */
    fun toReviews(socialGroupUuid: UUID)

    /** Дисконтная карта [cardId]. */
    fun toDiscountCard(cardId: String)

    /** Оформление заказа [params]. */
    fun toOrderFlow(params: OrderFlowParams)

    /** Специалисты компании [company]; выбранный открывается своей страницей. */
    fun toQueueList(company: Company)
}
