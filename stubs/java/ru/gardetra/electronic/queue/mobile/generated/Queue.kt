// Stand-in for the native core's binding (electronic queue module): one queue record.
package ru.gardetra.electronic.queue.mobile.generated

import java.util.UUID

/** Очередь записи. */
class Queue(
    val id: Int,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val note: String?,
    val position: String?,
    val photoLink: String?,
    val rootFolder: String?,
    val type: QueueType,
    val person: UUID?,
    val faceId: Int?,
    val prices: ArrayList<Int>?,
    val favorite: Boolean,
    val clientId: Int,
    val pointId: Int,
    val onlineBooking: Boolean,
    val workTime: String?
)
