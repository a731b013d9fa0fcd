package ru.obnera.domain.discount_card.command

import java.util.UUID

/**
 * Фильтр дисконтных карт пользователя.
 *
 * @property companyUuid карты этой компании, null - все карты.
 */
data class DiscountCardListFilter(val companyUuid: UUID? = null)
