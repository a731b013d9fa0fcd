package ru.gardetra.sbis.queue_list_decl

import android.os.Parcelable
import java.io.Serializable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Параметры создания и конфигурации экрана "Очереди"
 */
@Parcelize
data class QueueDetailsParams(
    val queueId: Int,
    val profileUuid: UUID,
    val clientId: Int,
    val salePointId: Int,
    val companyUuid: UUID,
    val isReservationStage: Boolean = false,
    val isOrderAvailable: Boolean = false,
) : Parcelable, Serializable
