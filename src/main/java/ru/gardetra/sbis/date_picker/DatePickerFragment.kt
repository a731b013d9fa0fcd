/*
 * Dialog for the period picker. It wires its layout to two presenters from a per-fragment
 * component and draws what DatePickerPresenter sends through DatePickerView. The presenters are
 * initialized from the arguments in onCreate, attached in onViewCreated and detached in
 * onDestroyView, so they only reach views that exist. Day cells and recent-period labels are built
 * in code and send clicks back to the presenter, which answers with a new showMonths. On
 * confirmation, finish returns the period under the request key and closes the dialog.
 */
package ru.gardetra.sbis.date_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.gardetra.sbis.date_picker.di.DaggerDatePickerComponent
import ru.gardetra.sbis.date_picker.items.MonthVm

/**
 * Окно выбора дня или периода: заголовок с выбранным периодом, недавние периоды, календарь по
 * месяцам и кнопка готовности; выбранный период возвращается результатом фрагмента по ключу
 * запроса из аргументов.
 */
class DatePickerFragment : DialogFragment(), DatePickerView {

    /**
     * Built once per fragment instance on first use, on top of the plugin's singleton component.
     * No day counters repository is given, so the presenter gets no counters.
     */
    private val component by lazy {
        DaggerDatePickerComponent.builder()
            .datePickerSingletonComponent(DatePickerPlugin.singletonComponent)
            .withDayCountersRepository(null)
            .build()
    }
    private val presenter by lazy { component.datePickerPresenter }
    private val headerPresenter by lazy { component.currentPeriodSelectionPresenter }
    private val adapter = MonthsAdapter()
    /**
     * Read from the arguments on each access; it throws if the fragment was not created through
     * newInstance.
     */
    private val params: DatePickerParams get() = requireArguments().getParcelable(ARG_PARAMS)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog and its view are created, so the style applies to
        // them.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar)
        headerPresenter.init(params)
        // Runs on every creation, including recreation, so both presenters start from the period
        // in the arguments.
        presenter.init(params)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_date_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Done goes through the presenter, which validates the period first; close dismisses
        // without a result.
        view.findViewById<View>(R.id.done)!!.setOnClickListener { presenter.onDoneClick() }
        view.findViewById<View>(R.id.close)!!.setOnClickListener { dismiss() }
        val header = view.findViewById<TextView>(R.id.selection_header_title)!!
        // The header presenter pushes the selected-period text through this lambda.
        headerPresenter.attachView { header.text = it }
        // Attached last because it at once calls showHistory and showMonths, which look up views
        // in the layout set up above.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // Both presenters are detached before the view is destroyed, so later selections do not
        // touch views that no longer exist.
        presenter.detachView()
        headerPresenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        headerPresenter.onDestroy()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showMonths(months: List<MonthVm>, selectedMonth: Int) {
        // Scrolls to the selected month only on the first fill; later renders, one per click, keep
        // the user's scroll position.
        val first = adapter.months.isEmpty()
        adapter.months = months
        // Each render replaces every month, so the whole list is rebound.
        adapter.notifyDataSetChanged()
        if (first) requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(selectedMonth)
    }

    override fun showHistory(periods: List<DatePickerParams>) {
        val row = requireView().findViewById<LinearLayout>(R.id.recent_period)!!
        // Rebuilt from scratch on each call. Both dates of every history period must be set, or
        // the !! below throws.
        row.removeAllViews()
        periods.forEach { period ->
            row.addView(TextView(requireContext()).apply {
                // Label shows start and end as day.month.two-digit year.
                text = DAY_FORMAT.format(period.startDate!!) + " - " + DAY_FORMAT.format(period.endDate!!)
                setPadding(PADDING, PADDING, PADDING, PADDING)
                setOnClickListener { presenter.onHistoryClick(period) }
            })
        }
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun finish(period: DatePickerParams) {
        val key = requireArguments().getString(ARG_REQUEST_KEY)!!
        // The request key is both the result key and the bundle entry key, so the listener reads
        // the period with that same key.
        parentFragmentManager.setFragmentResult(key, bundleOf(key to period))
        dismiss()
    }

    private inner class MonthsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var months: List<MonthVm> = emptyList()

        override fun getItemCount() = months.size

        /**
         * The holder is an empty vertical container; its content is built in onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val month = months[position]
            val root = holder.itemView as LinearLayout
            // Cleared first because holders are reused for other months.
            root.removeAllViews()
            root.addView(TextView(root.context).apply { text = month.title })
            val grid = GridLayout(root.context).apply { columnCount = WEEK }
            // Blank cells before the first day move it into its weekday column: with offset 2, the
            // first day sits in the third of 7 columns.
            repeat(month.offset) { grid.addView(TextView(root.context)) }
            month.days.forEach { day ->
                grid.addView(TextView(root.context).apply {
                    // Shows the day of the month from a Calendar in the default time zone.
                    text = Calendar.getInstance().apply { time = day.date }.get(Calendar.DAY_OF_MONTH).toString()
                    contentDescription = ISO_FORMAT.format(day.date)
                    // The selected and activated view states mark the chosen days and the days
                    // inside the period for the background drawable.
                    isSelected = day.selected
                    isActivated = day.inPeriod
                    setBackgroundResource(R.drawable.date_picker_item_default_background)
                    setPadding(PADDING, PADDING, PADDING, PADDING)
                    setOnClickListener { presenter.onDayClick(day.date) }
                })
            }
            root.addView(grid)
        }
    }

    companion object {
        private const val ARG_PARAMS = "DatePickerFragment.PARAMS"
        private const val ARG_REQUEST_KEY = "DatePickerFragment.REQUEST_KEY"
        private const val WEEK = 7
        /**
         * Passed to setPadding, so the value is in pixels.
         */
        private const val PADDING = 12
        /**
         * Formatter for history labels, in the device locale.
         */
        private val DAY_FORMAT = SimpleDateFormat("dd.MM.yy", Locale.getDefault())

        /** Формат даты в описании дня календаря. */
        val ISO_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /** Окно выбора с выбором [params], результат - по ключу [requestKey]. */
        fun newInstance(params: DatePickerParams, requestKey: String) = DatePickerFragment().apply {
            // Both arguments are required: params and finish read them with !!.
            arguments = bundleOf(ARG_PARAMS to params, ARG_REQUEST_KEY to requestKey)
        }
    }
}
