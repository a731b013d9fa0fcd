package ru.gardetra.sbis.communication_decl.crm

import android.os.Parcelable

/**
 * Параметры открытия чата консультации.
 */
sealed interface CRMConsultationParams : Parcelable {
    /** Повод консультации. */
    val case: CRMConsultationCase
}
