package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Способ получения заказа доставки: курьером или самовывозом. */
@Parcelize
enum class DeliveryType : Parcelable {
    COURIER,
    SELF_PICKED
}
