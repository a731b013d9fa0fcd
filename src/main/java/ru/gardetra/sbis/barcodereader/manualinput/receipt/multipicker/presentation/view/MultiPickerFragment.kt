/*
 * Shows one NumberPicker per column of the list passed to newInstance and forwards user actions to
 * a presenter built by Dagger in onCreate. The presenter writes into the MultiPickerViewModel of
 * the parent fragment, so this fragment must be added by another fragment. The title resets every
 * column to today, and the accept button publishes the result and removes this fragment.
 */
package ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import java.util.ArrayList
import ru.gardetra.sbis.barcodereader.R
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.contract.internal.MultiPickerViewContract
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.di.view.DaggerMultiPickerViewComponent
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.viewmodel.MultiPickerViewModel
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.design_dialogs.multipicker.MultiPickerDataItem

/**
 * Мультипикер: колонка значений на каждый элемент списка, «Сегодня» и «Готово». Выбранное уходит в
 * [MultiPickerViewModel] родительского экрана, после чего пикер закрывается.
 */
class MultiPickerFragment : BaseFragment() {

    private lateinit var presenter: MultiPickerViewContract.Presenter
    private val pickers = mutableListOf<NumberPicker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items come back from the arguments Bundle filled by newInstance; if the key is absent
        // the cast fails here.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = requireArguments().getSerializable(ITEMS_KEY) as ArrayList<MultiPickerDataItem>
        // requireParentFragment throws when there is no parent fragment; the parent observes this
        // view model's result.
        val component = DaggerMultiPickerViewComponent.builder()
            .androidComponent(this)
            .viewModel(ViewModelProvider(requireParentFragment())[MultiPickerViewModel::class.java])
            .multiPickerList(items)
            .build()
        component.inject(this)
        presenter = component.getPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.barcodereader_manual_input_multipicker_content, container, false)
        val columns = view.requireViewById<LinearLayout>(R.id.receipt_editor_multipicker)
        // onCreateView can run again for the same fragment instance, so old pickers are dropped
        // before columns are rebuilt; otherwise indices would point at detached pickers.
        pickers.clear()
        presenter.items.forEachIndexed { column, item ->
            pickers += NumberPicker(requireContext()).apply {
                minValue = 0
                // Values 0..lastIndex map onto displayedValues, so a picker's value is the item's
                // selected index.
                maxValue = item.values.lastIndex
                displayedValues = item.values.toTypedArray()
                value = item.selected
                contentDescription = item.title
                setOnValueChangedListener { _, _, index -> presenter.onValueSelected(column, index) }
                // Zero width with weight 1 gives every column an equal share of the row.
                columns.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        view.requireViewById<View>(R.id.receipt_manual_input_panel_title).setOnClickListener {
            presenter.onTodayClick()
            // The presenter only changes its list, so the pickers are moved to the new indices
            // here.
            presenter.items.forEachIndexed { column, item -> pickers[column].value = item.selected }
        }
        view.requireViewById<View>(R.id.receipt_manual_input_panel_accept_button).setOnClickListener {
            presenter.onAcceptClick()
            // parentFragmentManager is the manager that added this fragment, so removing through
            // it closes the picker.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
        return view
    }

    companion object {
        private const val ITEMS_KEY = "MULTI_PICKER_ITEMS"

        /** Пикер колонок [items]. */
        fun newInstance(items: ArrayList<MultiPickerDataItem>) = MultiPickerFragment().apply {
            arguments = bundleOf(ITEMS_KEY to items)
        }
    }
}
