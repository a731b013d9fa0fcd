/*
 * Shows one nomenclature's balances by warehouse and a total line. It must be nested in a fragment
 * implementing Host and uses that host's view model. Rows are rendered by a SelectionAdapter with
 * no selection and no click action. The total line is redrawn both when the view state's total
 * field changes and on each warehouse list update.
 */
package ru.gardetra.sbis.catalog_screens.presentation.balance.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.domain.WhrBalanceDataService
import ru.gardetra.sbis.catalog_screens.presentation.SelectionAdapter
import ru.gardetra.sbis.catalog_screens.presentation.balance.contract.NomBalanceContract
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils

/**
 * Остатки по складам (ВХР) экрана остатков: общий остаток и склады, найденные поиском хоста.
 * Вью-модель берётся у хоста [NomBalanceContract.Host].
 */
internal class NomBalanceWhrFragment : Fragment(R.layout.catalog_screens_fragment_balance_whr) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireParentFragment throws IllegalStateException when this fragment is not nested, and
        // the cast throws ClassCastException if the parent is not a Host.
        val viewModel = (requireParentFragment() as NomBalanceContract.Host).getHostViewModel
        val state = viewModel.viewState
        val units = state.units
        // For warehouse "Main" with a null balance and units "kg" a row reads "Main: - kg"; a
        // non-null balance goes through formatDigits instead of the dash.
        val adapter = SelectionAdapter<WhrBalanceDataService.WarehouseBalance>(
            { _, item -> "${item.warehouse}: ${item.balance?.let { TextFormatUtils.formatDigits(it, removeTrailingZeros = true) } ?: "-"} $units" },
            { false }, {}
        )
        val list = requireNotNull(view.findViewById<RecyclerView>(R.id.recycler_view))
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val total = requireNotNull(view.findViewById<TextView>(R.id.sum))
        val empty = requireNotNull(view.findViewById<TextView>(R.id.empty_view))
        // Before the total arrives, orEmpty makes the line show with an empty number instead of
        // "null".
        val showTotal = { total.text = getString(R.string.catalog_screens_balance_sum, state.total.get().orEmpty(), units) }
        // the total and the warehouses load apart: the sum follows whichever comes last
        val totalChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = showTotal()
        }
        state.total.addOnPropertyChangedCallback(totalChanged)
        // The view state lives in the view model and outlives this view, so the callback is
        // removed when the view is destroyed; otherwise each recreation would leave a callback
        // holding an old TextView.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = state.total.removeOnPropertyChangedCallback(totalChanged)
        })
        // Observing with viewLifecycleOwner means a recreated view gets the last list again at
        // once.
        viewModel.warehouses.observe(viewLifecycleOwner) {
            adapter.items = it
            showTotal()
            // Until the first list arrives, the empty view keeps whatever visibility the layout
            // gives it.
            empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        fun newInstance(): Fragment = NomBalanceWhrFragment()
    }
}
