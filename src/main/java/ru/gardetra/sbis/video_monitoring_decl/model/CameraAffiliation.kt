/*
 * Identifies the owner of a set of cameras by a single company id.
 */
package ru.gardetra.sbis.video_monitoring_decl.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Владелец камер: компания (точка продаж) [companyId]. */
@Parcelize
data class CameraAffiliation(val companyId: String) : Parcelable {

    companion object {
        /**
         * Named factory that does exactly what the constructor does.
         */
        fun ofCompany(companyId: String) = CameraAffiliation(companyId)
    }
}
