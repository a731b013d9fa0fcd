/*
 * Adapts the core calendar service and the queue domain wrapper to the screen's interactor. The
 * calendar calls are wrapped in fromCallable, so nothing touches the service until something
 * subscribes, and each subscription repeats the call on the subscriber's thread.
 */
package ru.gardetra.showcase.bookingdatetimepicker.domain.interactor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.obnera.domain.beauty_master_date_time.model.CalendarDate
import ru.obnera.domain.beauty_master_date_time.model.map
import ru.gardetra.electronic.queue.mobile.generated.CalendarFilter
import ru.gardetra.electronic.queue.mobile.generated.CalendarManager
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapper
import ru.gardetra.sbis.queue_domain.command.QueuesListFilter
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.showcase.bookingdatetimepicker.contract.internal.BookingDateTimePickerInteractor

/**
 * Календарь записи из службы ядра [calendarManager], очереди - из домена очередей [queueWrapper].
 */
internal class BookingDateTimePickerInteractorImpl(
    private val calendarManager: CalendarManager,
    private val queueWrapper: QueueDomainCommandWrapper
) : BookingDateTimePickerInteractor {

    override fun loadList(filter: CalendarFilter, fromCallback: Boolean): Observable<PagedListResult<CalendarDate>> =
        Observable.fromCallable {
            // Maps each core date to the domain model and keeps the more-pages flag: seven dates
            // with haveMore true give a page of seven that reports more to load.
            calendarManager.read(filter, fromCallback).let { result -> PagedListResult(result.dates.map { it.map() }, result.haveMore) }
        }

    /**
     * Every refresh event of the calendar runs the callback; the emitted subscription is what the
     * caller later disables.
     */
    override fun setBookingDateCallback(callback: () -> Unit): Observable<Subscription> =
        Observable.fromCallable { calendarManager.dataRefreshed().subscribe(Runnable(callback)) }

    /**
     * Keeps only the first element of each read result and delivers it on the main thread.
     */
    override fun readQueue(filter: QueuesListFilter): Observable<Queue> =
        queueWrapper.read(filter).map { it.first }.observeOn(AndroidSchedulers.mainThread())
}
