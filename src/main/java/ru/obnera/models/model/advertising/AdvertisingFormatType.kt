/*
 * Parcelable shape of an ad block, chosen through AdvertisingSettings.formatType.
 */
package ru.obnera.models.model.advertising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Форма блока объявления. */
@Parcelize
enum class AdvertisingFormatType : Parcelable {
    RECTANGLE,
    GRADIENT_VERTICAL,
    IRREGULAR_TETRAGON
}
