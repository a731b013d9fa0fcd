package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The generated Parcelable code needs ScheduleForDay elements to be parcelable as well.
 */
@Parcelize
data class DeliverySchedule(
    val fasterTime: String,
    val schedulesForDay: ArrayList<ScheduleForDay>,
    val fasterDeliveryAvailable: Boolean
) : Parcelable
