package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Параметры выбора из списков (мультипикер) с заголовком [title].
 */
@Parcelize
data class MultiPickerListParams(val title: String) : Parcelable
