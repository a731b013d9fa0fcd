package ru.evlaria.user_payment.model

/**
 * Each range element is converted with its own map(); commissionPercent is copied as is.
 */
internal fun ru.evlaria.payment.component.generated.TipsData.map(): ru.evlaria.user_payment.model.TipsData {
    return ru.evlaria.user_payment.model.TipsData(range.map { it.map() }.toList(), commissionPercent)
}
