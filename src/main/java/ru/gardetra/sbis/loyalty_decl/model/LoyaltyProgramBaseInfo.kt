package ru.gardetra.sbis.loyalty_decl.model

import java.util.UUID

/**
 * Основные сведения об акции лояльности.
 *
 * @property uuid идентификатор акции
 * @property name название акции
 */
class LoyaltyProgramBaseInfo(
    val uuid: UUID?,
    val name: String
)
