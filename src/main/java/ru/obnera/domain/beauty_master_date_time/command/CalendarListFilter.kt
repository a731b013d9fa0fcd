/*
 * Holds the inputs for a calendar date list query and turns them into a CalendarFilter request. A
 * caller must set clientId and salePointId, because reading either while unset throws. The caller
 * may also set nomenclature ids, a duration and a queue id, then calls queryBuilder. That copies
 * the current values into a BeautyMasterDateTimeFilterBuilder, whose build produces the
 * CalendarFilter with forward pagination of up to 14 dates anchored on the anchor model's date.
 */
package ru.obnera.domain.beauty_master_date_time.command

import java.security.InvalidParameterException

import ru.obnera.domain.beauty_master_date_time.model.CalendarDate
import ru.gardetra.electronic.queue.mobile.generated.CalendarAnchor
import ru.gardetra.electronic.queue.mobile.generated.CalendarFilter
import ru.gardetra.electronic.queue.mobile.generated.PaginationOfCalendarAnchor
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.AnchorPositionQueryBuilder
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter
import ru.gardetra.sbis.service.generated.DirectionType

class CalendarListFilter : ListFilter() {

    /**
     * Takes its values when queryBuilder runs, so later changes to the outer filter's Int fields
     * don't reach it; nomenclatureIds is the same list instance, so changes to its contents do.
     */
    class BeautyMasterDateTimeFilterBuilder(val clientId: Int,
                                            val salePointId: Int,
                                            val nomenclatureIds: ArrayList<Int>,
                                            val nomenclatureTimeLength: Int,
                                            val queueId: Int?): AnchorPositionQueryBuilder<CalendarDate, CalendarFilter>() {

        companion object {
            /**
             * Number of calendar dates requested per page.
             */
            const val defaultPageSize: Long = 14
        }

        private fun buildPagination(): PaginationOfCalendarAnchor {
            return PaginationOfCalendarAnchor(
                direction = DirectionType.FORWARD,
                anchor = mAnchorModel?.date?.let {
                    CalendarAnchor(date = it)
                },
                pageSize = defaultPageSize
            )
        }

        override fun build(): CalendarFilter {
            return CalendarFilter(clientId = clientId,
                salePointId = salePointId,
                nomenclatureIds =
                if(nomenclatureIds.isEmpty()) {
                    ArrayList()
                }
                else
                    nomenclatureIds,
                // zero means no duration filter
                nomenclatureTimeLength = if(nomenclatureTimeLength == 0) null else nomenclatureTimeLength,
                queueId = queueId,
                pagination = buildPagination())
        }
    }

    // -1 means the value has not been set yet
    private var clientIdValue:Int = -1

    /**
     * Reading while the value is still -1 throws InvalidParameterException, so the setter must run
     * before queryBuilder; assigning -1 explicitly has the same effect.
     */
    var clientId: Int get() {
        if (clientIdValue == -1) {
            throw InvalidParameterException("Необходимо задавать значение параметра clientId")
        }
        return clientIdValue
    }
    set(value) {
        clientIdValue = value
    }

    // -1 means the value has not been set yet
    private var salePointIdValue = -1

    /**
     * Reading while the value is still -1 throws InvalidParameterException.
     */
    var salePointId: Int get() {
        if (salePointIdValue == -1) {
            throw InvalidParameterException("Необходимо задавать значение параметра clientId")
        }
        return salePointIdValue
    }
        set(value) {
            salePointIdValue = value
        }

    var nomenclatureIds: ArrayList<Int> = ArrayList()

    var nomenclatureTimeLength: Int = 0

    var queueId: Int? = null

    /**
     * Reads clientId and salePointId through their getters, so it throws if either was never set.
     */
    override fun queryBuilder(): ListFilter.Builder<*, *> {
        return BeautyMasterDateTimeFilterBuilder(clientId,
            salePointId,
            nomenclatureIds,
            nomenclatureTimeLength,
            queueId)
    }
}
