package ru.gardetra.showcase.bookingdatetimepicker.contract.internal

import io.reactivex.Observable
import ru.obnera.domain.beauty_master_date_time.model.CalendarDate
import ru.gardetra.electronic.queue.mobile.generated.CalendarFilter
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.queue_domain.command.QueuesListFilter
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Данные экрана выбора даты и времени записи.
 */
internal interface BookingDateTimePickerInteractor {

    /**
     * Страница дней календаря по фильтру [filter].
     * @param fromCallback после события синхронизации: читать без нового события.
     */
    fun loadList(filter: CalendarFilter, fromCallback: Boolean): Observable<PagedListResult<CalendarDate>>

    /** Подписка [callback] на синхронизацию календаря; подписка выдаётся выключенной. */
    fun setBookingDateCallback(callback: () -> Unit): Observable<Subscription>

    /** Очередь (мастер) по фильтру [filter]. */
    fun readQueue(filter: QueuesListFilter): Observable<Queue>
}
