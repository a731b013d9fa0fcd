/*
 * Parcelable delivery schedule model, plus a mapper from the generated client type that converts
 * each day's schedule with its own map().
 */
package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common.util.asArrayList

@Parcelize
data class DeliverySchedule(
    val fasterTime: String,
    val schedulesForDay: ArrayList<ScheduleForDay>,
    val fasterDeliveryAvailable: Boolean
) : Parcelable

/**
 * The client's fasterStringTime becomes fasterTime.
 */
fun ru.evlaria.clients.common.generated.DeliverySchedule.map() = DeliverySchedule(
    fasterStringTime,
    schedulesForDay.map { it.map() }.asArrayList(),
    fasterDeliveryAvailable
)
