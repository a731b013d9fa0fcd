/*
 * Parcelable placement of an ad image, held in AdvertisingSettings.imageType.
 */
package ru.obnera.models.model.advertising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Расположение изображения объявления. */
@Parcelize
enum class AdvertisingImageType : Parcelable {
    FULL_SCREEN,
    TOP,
    BOTTOM
}
