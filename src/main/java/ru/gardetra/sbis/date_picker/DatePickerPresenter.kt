/*
 * Holds the current selection and the months shown, and turns day, history and done clicks into a
 * new selection or a result. init must run before attachView, because it sets the selection, the
 * strategy and the months. Each change of the selection is posted on the bus and rebuilds the
 * models of all months. The view is held only between attachView and detachView.
 */
package ru.gardetra.sbis.date_picker

import java.util.Date
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.date_picker.current.PeriodChangedEvent
import ru.gardetra.sbis.date_picker.items.CalendarVmFactory
import ru.gardetra.sbis.date_picker.items.MonthVm
import ru.gardetra.sbis.date_picker.selection.SelectionStrategy
import ru.gardetra.sbis.date_picker.selection.SelectionStrategyFactory
import ru.gardetra.sbis.mvp.presenter.BasePresenter

/** Окно выбора периода. */
interface DatePickerView {
    /**
     * selectedMonth is the list position the view scrolls to on first display.
     */
    fun showMonths(months: List<MonthVm>, selectedMonth: Int)
    fun showHistory(periods: List<DatePickerParams>)
    fun showError(message: String)
    fun finish(period: DatePickerParams)
}

/**
 * Календарь окна выбора периода: месяцы вокруг выбора, выбор нажатиями на дни (стратегия по
 * параметрам), история периодов; изменения выбора уходят в шину [bus], выбранный период после
 * проверки [validator] сохраняется в истории и возвращается.
 */
class DatePickerPresenter(
    private val interactor: DatePickerInteractor,
    private val bus: RxBus,
    private val resourceProvider: ResourceProvider,
    private val periodHelper: PeriodHelper,
    private val calendarVmFactory: CalendarVmFactory,
    private val selectionStrategyFactory: SelectionStrategyFactory,
    private val validator: PeriodValidator,
    private val dayCountersRepository: DayCountersRepository?
) : BasePresenter<DatePickerView> {

    private var view: DatePickerView? = null
    private var selection = DatePickerParams()
    /**
     * A placeholder until init replaces it, along with selection and months.
     */
    private var strategy: SelectionStrategy = selectionStrategyFactory.create(selection)
    private var months: List<Date> = emptyList()

    /** Выбор при открытии окна: начало без конца - выбран один день, следующее нажатие начинает новый выбор. */
    fun init(params: DatePickerParams) {
        selection = if (params.endDate == null) params.copy(endDate = params.startDate) else params
        // The strategy is built from params as given, not from the completed selection above.
        strategy = selectionStrategyFactory.create(params)
        // Falls back to the current date when no start is given.
        months = periodHelper.monthsAround(params.startDate ?: Date(), MONTHS_AROUND, MONTHS_AROUND)
    }

    override fun attachView(view: DatePickerView) {
        this.view = view
        // History is read once per attach; later selections do not refresh it.
        view.showHistory(interactor.history())
        render()
    }

    override fun detachView() {
        // Later clicks still change the selection, but nothing is drawn until a view attaches
        // again.
        view = null
    }

    override fun onDestroy() = Unit

    /** Нажат день [day]. */
    fun onDayClick(day: Date) = select(strategy.onDayClick(selection, periodHelper.dayStart(day)))

    /** Нажат период [period] из истории. */
    fun onHistoryClick(period: DatePickerParams) = select(period.copy(singleDay = selection.singleDay))

    /** Нажата кнопка готовности. */
    fun onDoneClick() {
        // Same completion as in init: a start without an end becomes a one-day period.
        val period = if (selection.endDate == null) selection.copy(endDate = selection.startDate) else selection
        // validate returns a string resource on failure, and then only the error is shown and the
        // window stays open. A null result saves the period to history and finishes.
        validator.validate(period)?.let { view?.showError(resourceProvider.getString(it)) } ?: run {
            interactor.saveToHistory(period)
            view?.finish(period)
        }
    }

    private fun select(period: DatePickerParams) {
        selection = period
        // Each change is posted on the bus before the months are redrawn.
        bus.post(PeriodChangedEvent(period))
        render()
    }

    private fun render() {
        // One model per month, built from its days, the selection, its marked days and its
        // counters; counters are empty without a repository.
        val models = months.map { month ->
            calendarVmFactory.create(
                month,
                periodHelper.daysOfMonth(month),
                selection,
                interactor.markedDays(month),
                dayCountersRepository?.getCounters(month).orEmpty()
            )
        }
        // MONTHS_AROUND, the same count passed to monthsAround in init, is given as the selected
        // month's position.
        view?.showMonths(models, MONTHS_AROUND)
    }

    private companion object {
        const val MONTHS_AROUND = 12
    }
}
