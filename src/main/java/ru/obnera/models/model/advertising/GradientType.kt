/*
 * Parcelable kind of an ad background gradient, stored in Gradient.type.
 */
package ru.obnera.models.model.advertising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Вид градиента. */
@Parcelize
enum class GradientType : Parcelable {
    LINEAR,
    RADIAL
}
