package ru.gardetra.sbis.loyalty_decl.model

import java.util.UUID

/**
 * Акция лояльности, применённая к позиции продажи.
 *
 * @property uuid идентификатор акции, null - акция без идентификатора
 * @property name название акции
 * @property isRounding акция округления суммы
 */
class LoyaltyProgram(
    val uuid: UUID?,
    val name: String,
    val isRounding: Boolean
) {

    /** Основные сведения об акции. */
    fun toBaseInfo(): LoyaltyProgramBaseInfo = LoyaltyProgramBaseInfo(uuid, name)
}
