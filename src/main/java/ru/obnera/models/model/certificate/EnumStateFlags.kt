/*
 * Parcelable certificate state; Certificate.stateFlags lists the states that apply.
 */
package ru.obnera.models.model.certificate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Состояние сертификата: [FROZEN] — заморожен. */
@Parcelize
enum class EnumStateFlags : Parcelable {
    FROZEN
}
