package ru.obnera.design.view.bonus

import android.content.res.Resources
import ru.gardetra.sbis.common.util.formatFloor
import ru.obnera.design.R
import ru.obnera.models.model.discountcard.Discount
import ru.obnera.models.model.discountcard.LoyaltyType

/**
 * Карточка программы лояльности дисконтной карты.
 */
sealed class BonusCardViewModel {

    /**
     * Программа лояльности.
     *
     * @property title название программы.
     * @property value условие или размер выгоды.
     */
    data class Card(val title: String, val value: String) : BonusCardViewModel()

    /** Программа, которую карточка не показывает. */
    object Stub : BonusCardViewModel()
}

/** Подарок за одно условие. */
fun Discount.toGift(): BonusCardViewModel = BonusCardViewModel.Card(name, requiredValue.formatFloor())

/** Подарок с порогами накопления: сколько нужно накопить. */
fun Discount.toCumulativeGift(): BonusCardViewModel =
    BonusCardViewModel.Card(name, (thresholds.maxOrNull() ?: requiredValue).formatFloor())

/** Скидка в процентах или бонусы за одно условие. */
fun Discount.toDiscountOrBonus(resources: Resources): BonusCardViewModel =
    BonusCardViewModel.Card(name, resources.loyaltyValue(loyaltyType, value))

/** Скидка или бонусы с порогами: выгода от первого порога. */
fun Discount.toDiscountOrBonusIfHasThresholds(resources: Resources): BonusCardViewModel = BonusCardViewModel.Card(
    name,
    resources.getString(R.string.obnera_design_bonus_card_from, resources.loyaltyValue(loyaltyType, value), (thresholds.minOrNull() ?: requiredValue).formatFloor())
)

private fun Resources.loyaltyValue(type: LoyaltyType, value: Double): String =
    getString(if (type == LoyaltyType.BONUS) R.string.obnera_design_bonus_card_bonuses else R.string.obnera_design_bonus_card_percent, value.formatFloor())
