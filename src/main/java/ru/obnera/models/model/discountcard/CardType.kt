package ru.obnera.models.model.discountcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Тип дисконтной карты: добавленная пользователем по фото ([CUSTOM]), простая, простая с шаблоном
 * оформления или онлайн-карта компании.
 */
@Parcelize
enum class CardType : Parcelable {
    CUSTOM,
    SIMPLE,
    SIMPLE_WITH_TEMPLATE,
    ONLINE
}

/** Карта выпущена компанией онлайн. */
fun CardType.isOnlineCard(): Boolean = this == CardType.ONLINE
