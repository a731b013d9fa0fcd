/*
 * Lists company kinds; core types convert to it by constant name.
 */
package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Тип компании. */
@Parcelize
enum class CompanyType : Parcelable {
    RESTAURANT,
    SALON,
    SHOP
}
