/*
 * Shows the list of VAT rates and two flag check boxes, and reports the user's choice through a
 * callback. newInstance stores the current rate index and the flags in the arguments; nullable
 * booleans are kept as strings so that null survives. The callback itself lives in a field, and
 * the instance is retained across configuration changes to keep it. onViewCreated adds the check
 * boxes, loads the rates on the io scheduler and shows them with the current one marked. A tap
 * reports the rate and the visible flags and then navigates back. The subscription is disposed in
 * onDestroyView.
 */
package ru.gardetra.sbis.catalog_screens.presentation.vat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_screens.CatalogScreenPlugin
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.SelectionAdapter
import timber.log.Timber

/**
 * Экран выбора ставки НДС номенклатуры с признаками «патент не применяется» и «подакцизный товар»:
 * нажатие на ставку отдаёт выбор в [onSelected] и закрывает экран.
 */
internal class VatRateFragment : Fragment(R.layout.catalog_screens_fragment_vat_rate) {

    /** Получатель выбора: ставка, патент не применяется, подакцизный товар. */
    private var onSelected: ((NomenclatureVatRate?, Boolean?, Boolean?) -> Unit)? = null

    /**
     * Replaced on each onViewCreated and disposed in onDestroyView.
     */
    private var ratesDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Получатель выбора в аргументы не сохранить: экземпляр с ним переживает поворот экрана.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // NO_RATE is both the stored sentinel and the getInt default, so no current rate gives a
        // null current.
        val current = args.getInt(CURRENT_INDEX_KEY, NO_RATE).takeIf { it != NO_RATE }
        val flags = requireNotNull(view.findViewById<ViewGroup>(R.id.catalog_screens_vat_layout))
        val envd = flags.addCheckBox(R.layout.catalog_screens_item_vat_rate_envd)
        val excisable = flags.addCheckBox(R.layout.catalog_screens_item_vat_rate_excisable_products)
        // "true" or "false" becomes a Boolean; a missing value gives null, which hides the patent
        // check box.
        val taxation = args.getString(TAXATION_KEY)?.toBoolean()
        envd.visibility = if (taxation == null) View.GONE else View.VISIBLE
        envd.isChecked = taxation == true
        // The excisable check box is shown only for countable goods.
        excisable.visibility = if (args.getBoolean(COUNTABLE_KEY)) View.VISIBLE else View.GONE
        excisable.isChecked = args.getString(EXCISABLE_KEY)?.toBoolean() == true
        // When read-only, the box is still shown but cannot be changed.
        excisable.isEnabled = !args.getBoolean(EXCISABLE_READ_ONLY_KEY)
        val list = requireNotNull(view.findViewById<RecyclerView>(R.id.catalog_screens_recycler_view))
        list.layoutManager = LinearLayoutManager(requireContext())
        // A failed load is only logged, and the list stays empty.
        ratesDisposable = CatalogScreenPlugin.catalogScreenSingletonComponent.catalogDataService()
            .getAvailableVatRateList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rates ->
                list.adapter = SelectionAdapter<NomenclatureVatRate>({ _, rate -> rate.name }, { it.index == current }) { rate ->
                    onSelected?.invoke(
                        rate,
                        envd.isChecked.takeIf { taxation != null },
                        excisable.isChecked.takeIf { excisable.visibility == View.VISIBLE }
                    )
                    // Closes the screen through the back dispatcher right after the callback.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }.apply { items = rates }
            }, Timber::e)
    }

    /** Добавить в [ViewGroup] флажок из разметки [layout]. */
    private fun ViewGroup.addCheckBox(layout: Int): CheckBox =
        (LayoutInflater.from(context).inflate(layout, this, false) as CheckBox).also(::addView)

    override fun onDestroyView() {
        // Stops the load so its result does not touch a destroyed view.
        ratesDisposable?.dispose()
        super.onDestroyView()
    }

    companion object {

        /**
         * Int.MIN_VALUE marks "no current rate" in the Int argument.
         */
        private const val NO_RATE = Int.MIN_VALUE
        private const val CURRENT_INDEX_KEY = "CURRENT_INDEX_KEY"
        private const val TAXATION_KEY = "TAXATION_KEY"
        private const val EXCISABLE_KEY = "EXCISABLE_KEY"
        private const val EXCISABLE_READ_ONLY_KEY = "EXCISABLE_READ_ONLY_KEY"
        private const val COUNTABLE_KEY = "COUNTABLE_KEY"

        /**
         * Экран выбора ставки НДС при текущей [currentVatRate]; признак патента [isTaxation] (null - не
         * показывать), подакцизности [isExcisableProducts] (показывается для штучного товара [isCountable],
         * [isExcisableReadOnly] - без изменения); выбор получает [onSelected].
         */
        @Suppress("LongParameterList")
        fun newInstance(
            currentVatRate: NomenclatureVatRate?, isTaxation: Boolean?, isExcisableProducts: Boolean?,
            isExcisableReadOnly: Boolean, isCountable: Boolean, onSelected: (NomenclatureVatRate?, Boolean?, Boolean?) -> Unit
        ): Fragment = VatRateFragment().apply {
            // Nullable flags go in as strings because a Bundle boolean cannot hold null; a null
            // flag leaves its key with no value.
            arguments = bundleOf(
                CURRENT_INDEX_KEY to (currentVatRate?.index ?: NO_RATE),
                TAXATION_KEY to isTaxation?.toString(),
                EXCISABLE_KEY to isExcisableProducts?.toString(),
                EXCISABLE_READ_ONLY_KEY to isExcisableReadOnly,
                COUNTABLE_KEY to isCountable
            )
            // The callback is not in the arguments. If the fragment is recreated from its
            // arguments, onSelected is null and a tap only navigates back.
            this.onSelected = onSelected
        }
    }
}
