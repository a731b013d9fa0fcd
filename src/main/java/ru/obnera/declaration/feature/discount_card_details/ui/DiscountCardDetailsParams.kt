package ru.obnera.declaration.feature.discount_card_details.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Параметры карточки дисконтной карты.
 *
 * @property cardId идентификатор карты.
 */
@Parcelize
data class DiscountCardDetailsParams(val cardId: String) : Parcelable
