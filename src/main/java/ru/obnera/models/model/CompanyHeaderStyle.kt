package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Стиль шапки карточки компании: [EMPTY] — без фона, [BANNER] — фон баннера. */
@Parcelize
enum class CompanyHeaderStyle : Parcelable {
    EMPTY,
    BANNER
}
