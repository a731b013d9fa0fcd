package ru.obnera.models.model.discountcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Вид программы лояльности. */
@Parcelize
enum class LoyaltyType : Parcelable {
    DISCOUNT,
    BONUS,
    GIFT
}

/** Вид из модели ядра: значение того же имени. */
fun ru.gardetra.sbis.discount_cards.generated.LoyaltyType.map(): LoyaltyType = LoyaltyType.valueOf(name)
