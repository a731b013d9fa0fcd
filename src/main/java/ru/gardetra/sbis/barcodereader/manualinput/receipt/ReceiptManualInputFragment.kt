/*
 * Collects receipt details by hand and passes them to the scanner screen as one QR-style string.
 * The date comes from a MultiPickerFragment opened in a child container. That picker writes its
 * choice into a MultiPickerViewModel scoped to this fragment, and the observed result sets
 * dateParts and the date label. Accepting passes the built string to the parent fragment's
 * onBarcodeDetected.
 */
package ru.gardetra.sbis.barcodereader.manualinput.receipt

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.util.ArrayList
import java.util.Calendar
import ru.gardetra.sbis.barcode_decl.barcodereader.Barcode
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeSymbology
import ru.gardetra.sbis.barcodereader.R
import ru.gardetra.sbis.barcodereader.core.BarcodeDetectListener
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.view.MultiPickerFragment
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.viewmodel.MultiPickerViewModel
import ru.gardetra.sbis.design_dialogs.multipicker.MultiPickerDataItem

/**
 * Ручной ввод реквизитов чека: дата и время (мультипикер), сумма, ФН, ФД и ФП. «Готово» отдаёт
 * экрану сканера строку QR-кода чека, как если бы её считала камера.
 */
class ReceiptManualInputFragment : Fragment(R.layout.barcodereader_receipt_manual_input_fragment) {

    /** Выбранные дата и время: день, месяц, год, часы, минуты. */
    private var dateParts: List<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val date = view.requireViewById<TextView>(R.id.receipt_manual_input_date)
        val fields = listOf(
            R.id.receipt_manual_input_sum, R.id.receipt_manual_input_fn,
            R.id.receipt_manual_input_fd, R.id.receipt_manual_input_fp
        ).map { view.requireViewById<EditText>(it) }
        val accept = view.requireViewById<View>(R.id.receipt_manual_input_panel_accept_button)
        // Re-run after every field edit and every date result; the first run below disables the
        // button, since no date is chosen yet.
        val updateAccept = { accept.isEnabled = dateParts != null && fields.all { it.text.isNotBlank() } }
        fields.forEach { it.doAfterTextChanged { updateAccept() } }
        updateAccept()

        // Scoped to this fragment; the picker is a child of this fragment and asks its parent for
        // the same class, so both get this instance.
        ViewModelProvider(this)[MultiPickerViewModel::class.java].result.observe(viewLifecycleOwner) { parts ->
            dateParts = parts
            // Parts arrive in column order day, month, year, hour, minute, matching the five
            // placeholders.
            date.text = DATE_FORMAT.format(*parts.toTypedArray())
            updateAccept()
        }
        // replace swaps out any picker already in the container, so repeated taps leave one
        // picker.
        date.setOnClickListener {
            childFragmentManager.beginTransaction()
                .replace(R.id.receipt_editor_container, MultiPickerFragment.newInstance(dateColumns()))
                .commit()
        }
        accept.setOnClickListener {
            // The !! holds because the button is enabled only once dateParts is set.
            val (day, month, year, hour, minute) = dateParts!!
            val (sum, fn, fd, fp) = fields.map { it.text.toString().trim() }
            // Year, month and day are joined before T, then hour and minute follow; the trimmed
            // fields go in as typed, so sum 123.45 gives s=123.45.
            val receipt = "t=$year$month${day}T$hour$minute&s=$sum&fn=$fn&i=$fd&fp=$fp&n=1"
            (parentFragment as? BarcodeDetectListener)?.onBarcodeDetected(Barcode(receipt, BarcodeSymbology.UNKNOWN, null))
        }
    }

    /** Колонки дня, месяца, года, часов и минут; выбраны и «на сегодня» - текущие. */
    private fun dateColumns(): ArrayList<MultiPickerDataItem> {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // The selected index is where the current value's two-digit text sits: minute 7 becomes 07
        // at index 7. Month adds 1 because Calendar.MONTH counts from zero.
        fun column(title: String, range: IntProgression, current: Int) =
            range.map { "%02d".format(it) }.let { MultiPickerDataItem(title, it, it.indexOf("%02d".format(current))) }
        return arrayListOf(
            column("day", 1..31, now.get(Calendar.DAY_OF_MONTH)),
            column("month", 1..12, now.get(Calendar.MONTH) + 1),
            column("year", year - YEARS_BACK..year, year),
            column("hour", 0..23, now.get(Calendar.HOUR_OF_DAY)),
            column("minute", 0..59, now.get(Calendar.MINUTE))
        )
    }

    private companion object {
        /**
         * With 5 years back the year column has six entries, and the current year is last, at
         * index 5.
         */
        const val YEARS_BACK = 5
        const val DATE_FORMAT = "%s.%s.%s %s:%s"
    }
}
