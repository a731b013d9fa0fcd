package ru.obnera.models.model.advertising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Рекламное объявление компании.
 *
 * @property detailsSettings оформление страницы объявления.
 */
@Parcelize
data class Advertising(
    val detailsSettings: AdvertisingSettings
) : Parcelable
