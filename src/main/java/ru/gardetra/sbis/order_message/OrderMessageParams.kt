package ru.gardetra.sbis.order_message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Параметры экрана сообщения о позициях заказа, которые нельзя оформить вместе.
 *
 * @property nomenclatures группы позиций.
 */
@Parcelize
data class OrderMessageParams(
    val nomenclatures: List<OrderMessageNomenclatures>
) : Parcelable
