package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Стиль шапки карточки компании: [EMPTY] — без фона, [BANNER] — фон баннера. */
@Parcelize
enum class CompanyHeaderStyle : Parcelable {
    EMPTY,
    BANNER
}

/** Стиль шапки по его имени в ядре ([CompanyHeaderStyle.name], без учёта регистра); неизвестный или нет - [CompanyHeaderStyle.EMPTY]. */
fun getCompanyHeaderStyle(headerStyle: String?): CompanyHeaderStyle =
    CompanyHeaderStyle.values().firstOrNull { it.name.equals(headerStyle, ignoreCase = true) } ?: CompanyHeaderStyle.EMPTY
