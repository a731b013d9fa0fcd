/*
 * Runs the booking date and time picker screen: it loads calendar days page by page from the
 * interactor, tracks the selected day and the chosen time slot, and passes a chosen slot to the
 * order flow host before opening the next screen. Each load is first requested with fromCallback
 * false, and the interactor's booking-date callback then requests it again with fromCallback true,
 * which is when the screen state is set or a next page is appended. attachView feeds the host's
 * queue and cart into the calendar filter and reloads when either has changed. The day list and
 * two sets of paging flags (first page and next page) are shared by the load, scroll and callback
 * paths. Subscriptions are cleared on detach and disposed on destroy.
 */
package ru.gardetra.showcase.bookingdatetimepicker.presentation.presenter

import androidx.annotation.MainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import ru.obnera.declaration.feature.bookingdatetimepicker.ui.BookingDateTimePickerParams
import ru.obnera.domain.beauty_master_date_time.command.CalendarListFilter
import ru.obnera.domain.beauty_master_date_time.model.CalendarDate
import ru.obnera.domain.beauty_master_date_time.model.CalendarDateScheduleInterval
import ru.obnera.models.model.OrderData
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.gardetra.electronic.queue.mobile.generated.CalendarFilter
import ru.gardetra.sbis.base_components.adapter.selectable.SelectionHelper
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ArrayListExt
import ru.gardetra.sbis.common.util.runOnUi
import ru.gardetra.sbis.common.util.subscribeThrottleClick
import ru.gardetra.sbis.common.util.dateperiod.toCalendar
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.CartItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.AnchorPositionQueryBuilder
import ru.gardetra.sbis.mvp.presenter.AbstractBasePresenter
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.queue_domain.command.QueuesListFilter
import ru.gardetra.showcase.bookingdatetimepicker.contract.internal.BookingDateTimePickerInteractor
import ru.gardetra.showcase.bookingdatetimepicker.contract.internal.BookingDateTimePickerViewContract
import ru.gardetra.showcase.bookingdatetimepicker.presentation.adapter.model.TimeSlotChosenModel
import ru.gardetra.showcase.bookingdatetimepicker.presentation.view.BookingDateTimePickerScreenState
import ru.gardetra.showcase.bookingdatetimepicker.presentation.viewmodel.BookingDateTimePickerViewModel
import timber.log.Timber

/**
 * The selected day lives in selectionHelper, whose selection stream copies that day's intervals
 * into viewModel.dayIntervalList.
 */
internal class BookingDateTimePickerPresenter(
        private val params: BookingDateTimePickerParams,
        private val viewModel: BookingDateTimePickerViewModel,
        private val hostViewModel: OrderFlowHostViewModel?,
        private val interactor: BookingDateTimePickerInteractor,
        private val selectionHelper: SelectionHelper<CalendarDate>,
        private val filter: CalendarListFilter,
        private val queuesFilter: QueuesListFilter
) : AbstractBasePresenter<BookingDateTimePickerViewContract.View, CalendarDate>(null),
        BookingDateTimePickerViewContract.Presenter {

    /**
     * Last slot passed to onTimeSlotChoose; it is compared with the new slot so the view can clear
     * the previous position.
     */
    override var timeSlotChosenModel: TimeSlotChosenModel? = null

    /**
     * Days loaded so far, in page order; the view receives this same list in setData and
     * updateDataList.
     */
    private var dataList = ArrayList<CalendarDate>()
    /**
     * Date of the selected day; getChosenDate needs it to be non-null.
     */
    private var currentDate: Date? = null
    /**
     * Updated only by a real scroll while no next page is loading; reset to 0 on reload.
     */
    private var lastVisibleItemPosition = 0
    /**
     * First-page flags, set from each first-page result and reset in resetState.
     */
    private var waitingForRefreshCallback = false
    private var isLoadingInProcess = false
    private var hasMore = false
    /**
     * True from the automatic second-page request until loadNextPage(true) runs; while set, the
     * booking-date callback loads a next page instead of the first page.
     */
    private var initSecondPage = false

    /**
     * Флаги очередной страницы. Якорь очередной страницы — последний элемент предыдущей страницы.
     */
    private var nextPageWaitingForRefreshCallback = false
    /**
     * Blocks scroll-triggered loads and sends the booking-date callback to loadNextPage.
     */
    private var nextPageIsLoadingInProcess = false
    private var nextPageHasMore = false

    private var cart: Cart? = null
    // -1 never equals a read queue id, so the first attach always loads.
    private var queueId: Int? = -1

    /**
     * Kept across detach and attach: detach disables it, attach enables it again instead of
     * subscribing a second time, and onDestroy drops it.
     */
    private var bookingDateSyncSubscription: Subscription? = null

    /**
     * Контейнер для связывания подписок.
     */
    private val disposer = CompositeDisposable()

    /**
     * Backed by the view model, so the chosen interval is read and written there rather than kept
     * in the presenter.
     */
    private var currentCalendarDateScheduleInterval: CalendarDateScheduleInterval
        get() = viewModel.chosenCalendarDateScheduleInterval
        @MainThread
        set(value) {
            viewModel.chosenCalendarDateScheduleInterval = value
        }

    /**
     * Client and sale point are set on both filters once; queue and cart fields are filled on
     * every attach.
     */
    init {
        filter.clientId = params.clientId
        filter.salePointId = params.salePointId
        queuesFilter.clientId = params.clientId
        queuesFilter.salePointId = params.salePointId
    }

    /**
     * Example: 20 days loaded (lastIndex 19) and position 19 visible gives true; an empty list
     * gives -1 <= 0, also true.
     */
    private fun checkLastVisiblePositionForLoadPage(): Boolean {
        return dataList.lastIndex <= lastVisibleItemPosition
    }

    /**
     * A null anchor asks for the first page, and a day anchor asks for the days after it; the cast
     * throws ClassCastException if the filter's builder is of another type.
     */
    private fun configureFilter(anchorModel: CalendarDate?): CalendarFilter {
        val builder = filter.queryBuilder() as AnchorPositionQueryBuilder<CalendarDate, CalendarFilter>
        builder.anchorModel(anchorModel)
        return builder.build()
    }

    /**
     * Only a downward scroll (dy > 0) with more pages left and no load in progress can start a
     * load.
     */
    private fun couldLoadPage(dy: Int): Boolean {
        return nextPageHasMore && !nextPageIsLoadingInProcess && dy > 0 && isNeedLoadPage()
    }

    /**
     * Keeps the year, month and day of currentDate and sets hour of day and minute from the
     * interval, e.g. a currentDate on 10 March with an interval of 14 and 30 gives 10 March 14:30;
     * it throws NullPointerException if no day is selected.
     */
    private fun getChosenDate(calendarDateScheduleInterval: CalendarDateScheduleInterval): Date {
        val hour = calendarDateScheduleInterval.hour
        val minutes = calendarDateScheduleInterval.minutes
        return currentDate!!.toCalendar().apply {
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), hour, minutes)
        }.time
    }

    /**
     * The selection subscription goes into disposer, which detachView clears, so it is made again
     * on every attach.
     */
    private fun initSelectionHelper() {
        mView?.attachSelectionHelper(selectionHelper)
        disposer += selectionHelper.itemSelectionObservable.subscribe { viewModel.dayIntervalList.value = it.dayIntervalList }
    }

    /**
     * While the next page waits for its refresh callback, scrolling does not start another
     * request.
     */
    private fun isNeedLoadPage(): Boolean = when {
        nextPageWaitingForRefreshCallback -> false
        else -> checkLastVisiblePositionForLoadPage()
    }

    private fun loadInitPage(fromCallback: Boolean) {
        val observable = interactor.loadList(configureFilter(null), fromCallback)
        disposer += observable.subscribe(
                { pagedListResult -> processLoadingInitPageResult(pagedListResult, fromCallback) },
                { throwable -> processLoadingError(throwable, true) }
        )
    }

    private fun loadNextPage(fromCallback: Boolean) {
        if (fromCallback) initSecondPage = false
        // The last loaded day is taken out of dataList and used as the anchor. Results are
        // appended only when fromCallback is true, so the list stays one day short until the
        // callback delivers the page. On an empty list the anchor is null, the same as for the
        // first page. On error the anchor is put back.
        val anchorModel = dataList.removeLastOrNull()
        val observable = interactor.loadList(configureFilter(anchorModel), fromCallback)
        disposer += observable.subscribe(
                { pagedListResult -> processLoadingNextPageResult(pagedListResult, fromCallback) },
                { throwable ->
                    anchorModel?.let { dataList.add(it) }
                    processLoadingError(throwable, false)
                }
        )
    }

    /**
     * The previous slot, possibly null, is cleared in the view only when a different slot arrives.
     * Slots without queue ids are stored but go no further. Only the first queue id is read, e.g.
     * ids 7 and 9 give queue 7. The host is filled and the next screen opened only after the queue
     * read succeeds; a failure is only logged.
     */
    private fun onTimeSlotChoose(model: TimeSlotChosenModel) {
        if (timeSlotChosenModel != model)
            mView?.clearLastPositionState(timeSlotChosenModel)
        timeSlotChosenModel = model
        model.calendarDateScheduleInterval.let { calendarDateScheduleInterval ->
            if (calendarDateScheduleInterval.queueIds.isNotEmpty()) {
                val firstQueueId = calendarDateScheduleInterval.queueIds.first().toInt()
                queuesFilter.queueIds = arrayListOf(firstQueueId)
                val observable = interactor.readQueue(queuesFilter)
                disposer += observable.subscribe(
                        { queue ->
                            currentCalendarDateScheduleInterval = calendarDateScheduleInterval
                            // Clears any earlier order creation result before new order data is
                            // set for this slot.
                            hostViewModel?.orderCreationResult = null
                            hostViewModel?.apply {
                                orderData = OrderData.Saloon(
                                        params.companyUuid,
                                        firstQueueId,
                                        calendarDateScheduleInterval.id,
                                        orderComment)
                                // The title pair carries the chosen date and time with an empty
                                // second part.
                                dateTitle = getChosenDate(calendarDateScheduleInterval) to ""
                                this.queue = queue
                            }
                            mView?.showNextScreen()
                        },
                        { throwable -> Timber.e(throwable) }
                )
            }
        }
    }

    /**
     * Only a failed first page switches to ERROR. Next-page errors end the page load and are logged.
     */
    private fun processLoadingError(throwable: Throwable, initData: Boolean) {
        if (initData)
            viewModel.screenState.value = BookingDateTimePickerScreenState.ERROR
        else {
            nextPageIsLoadingInProcess = false
            mView?.showLoadingProgress(false)
        }

        Timber.e(throwable)
    }

    /**
     * Replaces the whole list with the page; screen state and the automatic second page are
     * handled only when the result comes from the callback.
     */
    private fun processLoadingInitPageResult(pagedListResult: PagedListResult<CalendarDate>, fromCallback: Boolean) {
        val dataList = pagedListResult.dataList
        // Если загрузка не завершена, ждем события загрузки завершены
        waitingForRefreshCallback = pagedListResult.hasMore() && dataList.isEmpty()
        // hasMore или завершена загрузка.
        hasMore = pagedListResult.hasMore()
        // В загрузке установим в зависимости от флага ожидания коллбека
        isLoadingInProcess = waitingForRefreshCallback
        this.dataList.clear()
        this.dataList.addAll(dataList)
        mView?.setData(this.dataList)
        if (fromCallback) {
            // Если есть хоть 1 день со свободным время - проставим дату и покажем слоты времени
            if (this.dataList.any { it.dayIntervalList.isNotEmpty() }) {
                // If some day has intervals but none is available, the elvis branch shows NO_TIME.
                this.dataList.firstOrNull { it.isAvailable }?.let {
                    currentDate = it.date
                    selectionHelper.selectItem(it)
                    viewModel.screenState.value = BookingDateTimePickerScreenState.DATA
                } ?: let { viewModel.screenState.value = BookingDateTimePickerScreenState.NO_TIME }
            } else {
                viewModel.screenState.value = BookingDateTimePickerScreenState.NO_TIME
            }
            // Автоматически подгрузим 2ую страницу
            if (this.dataList.size <= 14L && !nextPageIsLoadingInProcess) {
                initSecondPage = true
                loadNextPage(false)
            }
        }
    }

    /**
     * The next page is appended and shown only on the callback path; the progress indicator stays
     * on while the callback is still expected.
     */
    private fun processLoadingNextPageResult(pagedListResult: PagedListResult<CalendarDate>, fromCallback: Boolean) {
        val dataList = pagedListResult.dataList
        nextPageWaitingForRefreshCallback = pagedListResult.hasMore() && dataList.isEmpty()
        nextPageHasMore = pagedListResult.hasMore()
        // After a cache read the refresh callback delivers the page, so the load stays pending.
        nextPageIsLoadingInProcess = nextPageWaitingForRefreshCallback || !fromCallback
        if (fromCallback) {
            this.dataList.addAll(dataList)
            mView?.updateDataList(this.dataList)
            mView?.showLoadingProgress(nextPageWaitingForRefreshCallback)
        }
    }

    /**
     * Only the first request is made here; data shown to the user comes with the booking-date
     * callback.
     */
    private fun reloadData() {
        resetState()
        loadInitPage(false)
    }

    /**
     * Puts the screen into PROGRESS; initSecondPage, timeSlotChosenModel and the selection helper
     * are left unchanged.
     */
    private fun resetState() {
        viewModel.screenState.value = BookingDateTimePickerScreenState.PROGRESS
        dataList.clear()
        currentDate = null
        lastVisibleItemPosition = 0
        waitingForRefreshCallback = false
        isLoadingInProcess = true
        hasMore = false
        nextPageWaitingForRefreshCallback = false
        nextPageIsLoadingInProcess = false
        nextPageHasMore = false
    }

    /**
     * The callback is moved onto the UI thread before it touches the presenter state. The
     * subscription object is enabled as soon as it arrives and is then stored for later enable and
     * disable calls.
     */
    private fun subscribeBookingDateCallback() {
        val observable = interactor.setBookingDateCallback {
            runOnUi {
                if (initSecondPage || nextPageIsLoadingInProcess) loadNextPage(true) else loadInitPage(true)
            }
        }
        disposer += observable.subscribe { subscription ->
            subscription.enable()
            bookingDateSyncSubscription = subscription
        }
    }

    /**
     * clear rather than dispose keeps disposer usable for the next attach; the sync subscription
     * is only disabled so attachView can enable it again.
     */
    override fun detachView() {
        disposer.clear()
        selectionHelper.detachAdapter()
        bookingDateSyncSubscription?.disable()
        super.detachView()
    }

    override fun onChangeServicesButtonClicked() {
        mView?.showCatalogScreen()
    }

    override fun onDayChoose(model: CalendarDate, isAvailableForBooking: Boolean) {
        if (isAvailableForBooking) {
            currentDate = model.date
            selectionHelper.selectItem(model)
        }
    }

    /**
     * After dispose, the CompositeDisposable disposes anything added to it, so no new subscription
     * survives.
     */
    override fun onDestroy() {
        disposer.dispose()
        bookingDateSyncSubscription = null
        super.onDestroy()
    }

    /**
     * A negative position such as -1 is stored as 0.
     */
    override fun onScroll(dy: Int, lastVisibleItemPosition: Int) {
        if (dy != 0 && !nextPageIsLoadingInProcess) {
            this.lastVisibleItemPosition = lastVisibleItemPosition.coerceAtLeast(0)
        }
        if (couldLoadPage(dy)) {
            mView?.showLoadingProgress(true)
            // Set before the request starts, so further scroll events cannot start a second
            // next-page load.
            nextPageIsLoadingInProcess = true
            loadNextPage(false)
        }
    }

    override fun setTimeSlotPublisher(chosenTimeSlotPublisher: Subject<TimeSlotChosenModel>) {
        // Throttled so rapid repeated taps on slots do not each start a queue read.
        disposer += chosenTimeSlotPublisher.subscribeThrottleClick { onTimeSlotChoose(it) }
    }

    /**
     * A queue id of -1 from the host is treated as no queue (null). On the first attach, the
     * stored -1 never equals null or a real id, so a load follows. Cart items with null ids are
     * dropped, and without a cart the ids are empty and the time length is 0. When neither queue
     * nor cart changed, the loaded list is kept as it was.
     */
    override fun attachView(view: BookingDateTimePickerViewContract.View) {
        super.attachView(view)
        initSelectionHelper()
        // Enables the stored subscription, or subscribes to the callback if none exists yet.
        bookingDateSyncSubscription?.enable() ?: subscribeBookingDateCallback()

        val newQueueId = hostViewModel?.queue?.id?.takeIf { it != -1 }
        val queueChanged = queueId != newQueueId
        queueId = newQueueId
        filter.queueId = newQueueId

        val newCart = hostViewModel?.cart
        val cartChanged = cart != newCart
        cart = newCart
        filter.nomenclatureIds =
                newCart?.items?.map(CartItem::id)?.filterNotNull()?.let { ArrayListExt.asArrayList(it) } ?: arrayListOf()
        filter.nomenclatureTimeLength = cart?.nomenclatureTimeLength ?: 0

        if (queueChanged || cartChanged) reloadData()
    }
}
