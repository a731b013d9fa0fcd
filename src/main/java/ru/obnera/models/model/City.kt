package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Город. */
@Parcelize
data class City(
    val id: String,
    val name: String
) : Parcelable
