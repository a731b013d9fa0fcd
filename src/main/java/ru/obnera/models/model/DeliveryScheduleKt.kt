package ru.obnera.models.model

import ru.gardetra.sbis.common.util.asArrayList

/**
 * The generated fasterStringTime becomes fasterTime, and the days are copied into an ArrayList.
 */
fun ru.evlaria.clients.common.generated.DeliverySchedule.map() = DeliverySchedule(
    fasterStringTime,
    schedulesForDay.map { it.map() }.asArrayList(),
    fasterDeliveryAvailable
)
