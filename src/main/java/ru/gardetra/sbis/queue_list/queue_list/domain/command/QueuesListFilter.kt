package ru.gardetra.sbis.queue_list.queue_list.domain.command

import ru.gardetra.sbis.queue_list_decl.models.QueueType

/**
 * Фильтр списка очередей экрана.
 *
 * @property clientId идентификатор клиента.
 * @property salePointId идентификатор точки обслуживания.
 * @property nomenclatureIds услуги, на которые записывают очереди; пустой — любые.
 * @property isReservationStage экран открыт на шаге записи: только очереди с онлайн-записью.
 * @property isWorking только очереди, работающие сегодня.
 * @property queueType тип очереди; null — любой.
 * @property isArchived удалённые очереди.
 * @property searchQuery строка поиска; null — без поиска.
 */
internal data class QueuesListFilter(
    val clientId: Int,
    val salePointId: Int,
    val nomenclatureIds: ArrayList<Int>,
    val isReservationStage: Boolean,
    val isWorking: Boolean,
    val queueType: QueueType?,
    val isArchived: Boolean,
    val searchQuery: String? = null
)
