package ru.gardetra.sbis.queue_domain.command

import ru.gardetra.electronic.queue.mobile.generated.PaginationOfQueuesAnchor
import ru.gardetra.electronic.queue.mobile.generated.QueuesAnchor
import ru.gardetra.electronic.queue.mobile.generated.QueuesFilter
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.AnchorPositionQueryBuilder
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.queue_list_decl.models.QueueType
import ru.gardetra.sbis.queue_list_decl.models.map
import ru.gardetra.sbis.service.generated.DirectionType

/**
 * Фильтр поиска для списка очередей.
 *
 */
class QueuesListFilter : ListFilter() {
    /** переменная типа Integer, идентификатор салона/клиники. */
    var clientId = -1

    /** переменная типа Integer, идентификатор точки обслуживания. */
    var salePointId = -1

    /**  переменная типа Integer, идентификатор узла иерархии. */
    var folderId: Int? = null

    /** поиск очередей по их идентфикаторам. */
    var queueIds: ArrayList<Int>? = null

    /** идентфикаторы номенклатур, разрешенных для записи в очередь. */
    var nomenclatureIds: ArrayList<Int> = arrayListOf()

    /** true, если запись в очередь разрешена через интернет, false - иначе. */
    var onlineBooking = false

    /** true - в поиск будут включены только очереди, на которые можно записаться в текущий день. */
    var workingToday = false

    /** Поиск очереди по ее типу. */
    var type: QueueType? = null

    /** переменная указывает на то что искать между удаленными или не удаленными. */
    var removed = false

    /**
     * Scalar fields are copied into the builder at call time, so later changes to this filter
     * don't affect it.
     */
    override fun queryBuilder(): Builder<*, *> {
        return QueuesFilterBuilder(
            clientId,
            salePointId,
            folderId,
            queueIds.takeIf { !it.isNullOrEmpty() },
            nomenclatureIds,
            onlineBooking,
            workingToday,
            type,
            removed
        ).searchQuery(mSearchQuery)
    }

    class QueuesFilterBuilder(
        private val clientId: Int,
        private val pointId: Int,
        private val folderId: Int?,
        private val queueIds: ArrayList<Int>?,
        private val nomenclatureIds: ArrayList<Int>,
        private val onlineBooking: Boolean,
        private val workingToday: Boolean,
        private val type: QueueType?,
        private val removed: Boolean
    ) : AnchorPositionQueryBuilder<BaseItem<Queue>, QueuesFilter>() {

        override fun build(): QueuesFilter {
            // Arguments are positional and must follow QueuesFilter's constructor order; the sixth
            // is always null.
            return QueuesFilter(
                clientId,
                pointId,
                folderId,
                mSearchQuery,
                queueIds,
                null,
                nomenclatureIds,
                type?.map(),
                createPagination(),
                onlineBooking,
                workingToday,
                removed
            )
        }

        private fun createPagination(): PaginationOfQueuesAnchor {
            // Read once into a local so the null check and the data read use the same anchor.
            val model = mAnchorModel
            val data = model?.data
            // Paging always goes forward from the anchor item's id, or from a null anchor if none
            // is set. The count is at least 1, e.g. 0 becomes 1.
            return PaginationOfQueuesAnchor(
                data?.let { QueuesAnchor(it.id) },
                DirectionType.FORWARD,
                mItemsCount.coerceAtLeast(1L)
            )
        }
    }
}
