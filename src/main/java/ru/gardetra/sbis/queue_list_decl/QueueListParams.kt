package ru.gardetra.sbis.queue_list_decl

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.queue_list_decl.models.QueueType

/**
 * Параметры создания и конфигурации экрана "Список очередей"
 */
@Parcelize
data class QueueListParams(
    val companyUuid: UUID,
    val clientId: Int,
    val salePointId: Int,
    val isReservationStage: Boolean = false,
    val isOrderAvailable: Boolean = true,
    val dataResultKey: List<String> = listOf("QUEUE_LIST_RESULT_KEY"),
    val queueOnStartChosen: Boolean = false,
    val nomenclatureIds: ArrayList<Int> = arrayListOf(),
    val backButtonVisible: Boolean = false,
    val queuesWithArrow: Boolean = false,
    val autoSelectionIfOne: Boolean = false,
    val isWorking: Boolean = false,
    val isArchived: Boolean = false,
    val queueType: QueueType? = null,
) : Parcelable
