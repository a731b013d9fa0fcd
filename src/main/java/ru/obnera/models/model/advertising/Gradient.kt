package ru.obnera.models.model.advertising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Градиент фона объявления.
 *
 * @property type вид градиента.
 * @property colors цвета (строки цвета) по порядку.
 */
@Parcelize
data class Gradient(
    val type: GradientType,
    val colors: List<String>
) : Parcelable
