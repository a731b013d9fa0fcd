package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Город в выборе города.
 *
 * @property id идентификатор города.
 * @property name название города.
 */
@Parcelize
data class CityChooserModel(val id: String, val name: String) : Parcelable
