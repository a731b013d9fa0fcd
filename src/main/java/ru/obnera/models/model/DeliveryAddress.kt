package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Адрес доставки.
 *
 * @property address адрес одной строкой.
 * @property coordinates координаты адреса, null пока не определены.
 */
@Parcelize
data class DeliveryAddress(
    val address: String,
    val coordinates: Coordinates? = null
) : Parcelable
