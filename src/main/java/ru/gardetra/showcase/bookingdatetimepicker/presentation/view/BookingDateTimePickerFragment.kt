/*
 * Shows the booking calendar as a horizontal list of days and the free time of the chosen day as a
 * list grouped by part of day, and passes both choices to the presenter. The presenter is built in
 * onCreate with a view model that outlives recreation, the fragment attaches itself in
 * onViewCreated and detaches in onDestroyView, so presenter calls reach the view only between
 * those points. Slot taps travel through a subject given to the presenter, while day taps call it
 * directly. Screen state and the chosen day's schedule arrive from the view model as live data.
 */
package ru.gardetra.showcase.bookingdatetimepicker.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale
import ru.obnera.declaration.feature.bookingdatetimepicker.ui.BookingDateTimePickerParams
import ru.obnera.domain.beauty_master_date_time.command.CalendarListFilter
import ru.obnera.domain.beauty_master_date_time.model.CalendarDate
import ru.obnera.domain.beauty_master_date_time.model.CalendarDateSchedule
import ru.obnera.domain.beauty_master_date_time.model.CalendarDateScheduleType
import ru.gardetra.electronic.queue.mobile.generated.CalendarManager
import ru.gardetra.sbis.base_components.adapter.selectable.SelectionHelper
import ru.gardetra.showcase.appcommon.ui.orderflow.getOrderFlowFragment
import ru.gardetra.showcase.bookingdatetimepicker.BookingDateTimePickerPlugin
import ru.gardetra.showcase.bookingdatetimepicker.R
import ru.gardetra.showcase.bookingdatetimepicker.contract.internal.BookingDateTimePickerViewContract
import ru.gardetra.showcase.bookingdatetimepicker.domain.interactor.BookingDateTimePickerInteractorImpl
import ru.gardetra.showcase.bookingdatetimepicker.presentation.adapter.model.TimeSlotChosenModel
import ru.gardetra.showcase.bookingdatetimepicker.presentation.presenter.BookingDateTimePickerPresenter
import ru.gardetra.showcase.bookingdatetimepicker.presentation.presenter.isAvailable
import ru.gardetra.showcase.bookingdatetimepicker.presentation.viewmodel.BookingDateTimePickerViewModel

/**
 * Экран выбора даты и времени записи: дни календаря (недоступные не выбираются), свободное время
 * выбранного дня по частям дня; выбор времени ведёт к следующему шагу оформления заказа.
 */
internal class BookingDateTimePickerFragment : Fragment(), BookingDateTimePickerViewContract.View {

    private lateinit var presenter: BookingDateTimePickerViewContract.Presenter
    private lateinit var viewModel: BookingDateTimePickerViewModel
    /**
     * The tap passes the day's availability: active, not a holiday and at least one part of day
     * with free intervals.
     */
    private val daysAdapter = DaysAdapter { day -> presenter.onDayChoose(day, day.isAvailable) }
    /**
     * A PublishSubject gives slot taps only to current subscribers and replays nothing to later
     * ones.
     */
    private val chosenTimeSlot = PublishSubject.create<TimeSlotChosenModel>()
    private val slotsAdapter = SlotsAdapter { chosenTimeSlot.onNext(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val params = requireNotNull(requireArguments().getParcelable<BookingDateTimePickerParams>(ARG_PARAMS))
        // Scoped to this fragment, so the same view model survives configuration changes while the
        // presenter is rebuilt.
        viewModel = ViewModelProvider(this)[BookingDateTimePickerViewModel::class.java]
        val queueDomain = BookingDateTimePickerPlugin.queueDomainCommandProvider.get()
        // The host view model is null when no order flow fragment is found.
        presenter = BookingDateTimePickerPresenter(
            params,
            viewModel,
            getOrderFlowFragment()?.hostViewModel,
            BookingDateTimePickerInteractorImpl(CalendarManager.instance(), queueDomain.getWrapper()),
            SelectionHelper(),
            CalendarListFilter(),
            queueDomain.getFilter()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.booking_date_time_picker_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.booking_date_time_picker_days)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = daysAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    presenter.onScroll(dx, last)
                }
            })
        }
        view.findViewById<RecyclerView>(R.id.booking_date_time_picker_slots)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = slotsAdapter
        }
        view.findViewById<View>(R.id.booking_date_time_picker_change_services)?.setOnClickListener {
            presenter.onChangeServicesButtonClicked()
        }
        // Each of the four states shows only its own view; a value matching none of them hides all
        // four.
        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            view.findViewById<View>(R.id.booking_date_time_picker_progress)?.visibility =
                if (state == BookingDateTimePickerScreenState.PROGRESS) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.booking_date_time_picker_no_time)?.visibility =
                if (state == BookingDateTimePickerScreenState.NO_TIME) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.booking_date_time_picker_error)?.visibility =
                if (state == BookingDateTimePickerScreenState.ERROR) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.booking_date_time_picker_slots)?.visibility =
                if (state == BookingDateTimePickerScreenState.DATA) View.VISIBLE else View.GONE
        }
        viewModel.dayIntervalList.observe(viewLifecycleOwner) { slotsAdapter.setSchedule(it) }
        // Attached only after adapters and observers are in place; the slot subject is handed over
        // right after.
        presenter.attachView(this)
        presenter.setTimeSlotPublisher(chosenTimeSlot)
    }

    override fun onDestroyView() {
        // Stops presenter calls to a destroyed view; the presenter itself lives until onDestroy.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun attachSelectionHelper(selectionHelper: SelectionHelper<CalendarDate>) {
        daysAdapter.selection = selectionHelper
        // The adapter reads selection on each bind, so it is set before the helper is attached.
        selectionHelper.attachAdapter(daysAdapter)
    }

    override fun setData(dataList: List<CalendarDate>) {
        daysAdapter.setDays(dataList)
    }

    /**
     * Replaces the whole day list, like setData, so the caller passes every day to show, not only
     * a new page.
     */
    override fun updateDataList(dataList: List<CalendarDate>) {
        daysAdapter.setDays(dataList)
    }

    override fun showLoadingProgress(isVisible: Boolean) {
        // A separate paging indicator, independent of the full-screen progress driven by the
        // screen state.
        view?.findViewById<View>(R.id.booking_date_time_picker_page_progress)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun clearLastPositionState(model: TimeSlotChosenModel?) {
        // Clears whatever slot is highlighted, and the setter redraws the slot list.
        slotsAdapter.chosen = null
    }

    override fun showNextScreen() {
        // Does nothing when no order flow fragment is found.
        getOrderFlowFragment()?.requestShowNextScreen()
    }

    override fun showCatalogScreen() {
        getOrderFlowFragment()?.requestShowCatalogScreen()
    }

    /** Дни календаря: день недели и число; недоступный день приглушён и не выбирается. */
    private class DaysAdapter(private val onClick: (CalendarDate) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var selection: SelectionHelper<CalendarDate>? = null
        private var days: List<CalendarDate> = emptyList()
        /**
         * Abbreviated weekday over the day-of-month number, in Russian.
         */
        private val format = SimpleDateFormat("EE\nd", Locale("ru"))

        fun setDays(days: List<CalendarDate>) {
            // Copied so later changes to the caller's list reach the adapter only through the next
            // call.
            this.days = days.toList()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.booking_date_time_picker_day_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val day = days[position]
            (holder.itemView as TextView).apply {
                text = format.format(day.date)
                // A disabled view delivers no taps to its click listener, so unavailable days are
                // not passed on.
                isEnabled = day.isAvailable
                // Without a helper no day shows as selected.
                isSelected = selection?.isSelected(day) == true
                setOnClickListener { onClick(day) }
            }
        }
    }

    /** Свободное время дня: заголовок части дня и время, которое можно выбрать. */
    private class SlotsAdapter(private val onClick: (TimeSlotChosenModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var rows: List<Any> = emptyList()

        var chosen: TimeSlotChosenModel? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        fun setSchedule(schedule: List<CalendarDateSchedule>) {
            // Flattens the parts into one list of a header row per part followed by its intervals:
            // morning with two intervals and evening with one give five rows, with slots at
            // positions 1, 2 and 4.
            rows = schedule.flatMap { part -> listOf<Any>(part.type) + part.intervals }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        /**
         * Schedule types are headers; every other row is a slot.
         */
        override fun getItemViewType(position: Int): Int = if (rows[position] is CalendarDateScheduleType) HEADER else SLOT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    if (viewType == HEADER) R.layout.booking_date_time_picker_part_item else R.layout.booking_date_time_picker_slot_item,
                    parent,
                    false
                )
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            when (val row = rows[position]) {
                is CalendarDateScheduleType -> view.setText(
                    when (row) {
                        CalendarDateScheduleType.MORNING -> R.string.booking_date_time_picker_morning
                        CalendarDateScheduleType.DAY -> R.string.booking_date_time_picker_day
                        CalendarDateScheduleType.EVENING -> R.string.booking_date_time_picker_evening
                    }
                )
                is ru.obnera.domain.beauty_master_date_time.model.CalendarDateScheduleInterval -> {
                    // The position counts header rows too. Models are equal only with the same
                    // interval and the same position, so after a new schedule a chosen slot stays
                    // highlighted only when an equal interval sits at the same row.
                    val model = TimeSlotChosenModel(row, position)
                    view.text = row.title
                    view.isSelected = chosen == model
                    view.setOnClickListener {
                        // The highlight is set before the tap is reported.
                        chosen = model
                        onClick(model)
                    }
                }
            }
        }

        private companion object {
            const val HEADER = 0
            const val SLOT = 1
        }
    }

    companion object {
        /**
         * Shared by newInstance and onCreate.
         */
        private const val ARG_PARAMS = "BOOKING_DATE_TIME_PICKER_PARAMS"

        /** Экран с параметрами [params]. */
        fun newInstance(params: BookingDateTimePickerParams) =
            BookingDateTimePickerFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
