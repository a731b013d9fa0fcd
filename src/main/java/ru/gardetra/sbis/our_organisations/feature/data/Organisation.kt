package ru.gardetra.sbis.our_organisations.feature.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Своя организация.
 *
 * @property originalId идентификатор организации в облаке
 * @property name название
 */
@Parcelize
data class Organisation(
    val originalId: Int,
    val name: String
) : Parcelable
