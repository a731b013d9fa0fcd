/*
 * Position panel shown inside a selection window. inject builds the presenter from the module's
 * shared product-event subject and bus; createPresenter then hands it the purchase and
 * open-product flag from the arguments written by Creator. The presenter pushes row models through
 * showData, which inflates one row per known model type, while the header button is bound from the
 * presenter's header model in onViewCreated before the base class continues.
 */
package ru.gardetra.sbis.business.receipt.view.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.business.receipt.R
import ru.gardetra.sbis.business.receipt.ReceiptPlugin
import ru.gardetra.sbis.business.receipt.data.Purchase
import ru.gardetra.sbis.business.receipt.view.panel.cells.ProductNameVM
import ru.gardetra.sbis.business.receipt.view.panel.cells.ProductRecordVM
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.common.util.scroll.ScrollHelperImpl
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.mvp.fragment.selection.SelectionWindowContent

/** Панель позиции чека: код товара, наименование, цены, скидка и возвраты. */
internal class ProductPanelFragment :
    SelectionWindowContent<ProductPanelContract.View, ProductPanelPresenter>(), ProductPanelContract.View {

    /**
     * Filled by inject; read in createPresenter.
     */
    lateinit var panelPresenter: ProductPanelPresenter

    /**
     * Filled by inject with a ScrollHelperImpl built with 0f.
     */
    lateinit var scrollHelper: ScrollHelper

    /**
     * Holds the last value given by setNomenclatureOpening.
     */
    private var nomenclatureOpening = false

    /**
     * Each call builds a new presenter and scroll helper and writes them into the two fields
     * above.
     */
    override fun inject() {
        val component = ReceiptPlugin.receiptSingletonComponent
        ProductPanelFragment_MembersInjector.create(
            { ProductPanelPresenter_Factory.newInstance(component.productEventSubject, component.rxBus) },
            { ScrollHelperImpl(0f) }
        ).injectMembers(this)
    }

    /**
     * Needs inject to have run, or the lateinit field throws; a missing purchase fails on !!, a
     * missing flag reads as false.
     */
    override fun createPresenter(): ProductPanelPresenter = panelPresenter.apply {
        setPurchase(requireArguments().getParcelable(ARG_PURCHASE)!!)
        allowOpenNomenclature(requireArguments().getBoolean(ARG_WITH_NOMENCLATURE))
    }

    override fun getPresenterView(): ProductPanelContract.View = this

    /**
     * The LinearLayout that showData fills.
     */
    override fun getContentViewId(): Int = R.id.product_content

    override fun inflateContentView(inflater: LayoutInflater, container: ViewGroup) {
        // Attached to container directly, so the return value is not needed.
        inflater.inflate(R.layout.receipt_fragment_product_panel, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // presenter is the one the base class got from createPresenter.
        val header = presenter.getHeaderModel()
        view.requireViewById<TextView>(R.id.receipt_product_button).apply {
            text = header.code
            // A non-clickable header shows its code but ignores taps.
            isEnabled = header.clickable
            setOnClickListener { header.onClick() }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showData(content: List<Any>) {
        val list = requireView().requireViewById<LinearLayout>(R.id.product_content)
        // Cleared first, so each call replaces the rows.
        list.removeAllViews()
        val inflater = LayoutInflater.from(list.context)
        content.forEach { cell ->
            when (cell) {
                is ProductNameVM -> inflater.inflate(R.layout.receipt_item_panel_name, list, false).apply {
                    requireViewById<TextView>(R.id.receipt_product_name).text = cell.title
                    requireViewById<TextView>(R.id.receipt_product_count).text = cell.amount
                    requireViewById<TextView>(R.id.receipt_product_unit).text = cell.unit
                }
                is ProductRecordVM -> inflater.inflate(R.layout.receipt_item_panel_record, list, false).apply {
                    // The format argument is the rate, else the date, else an empty string.
                    requireViewById<TextView>(R.id.receipt_panel_label).text =
                        getString(cell.title, cell.rate ?: cell.date.orEmpty())
                    // Example: count 2 shows "2 ×"; no count leaves it empty.
                    requireViewById<TextView>(R.id.receipt_return_count).text = cell.count?.let { "$it ×" }.orEmpty()
                    requireViewById<TextView>(R.id.receipt_value_label).apply {
                        text = cell.value
                        // Rows are inflated fresh on each call, so bold is never carried over.
                        if (cell.highlighted) setTypeface(typeface, android.graphics.Typeface.BOLD)
                    }
                }
                else -> null
            }?.let(list::addView)
        }
    }

    override fun setNomenclatureOpening(opening: Boolean) {
        nomenclatureOpening = opening
    }

    /** Создаёт панель позиции [purchase]; [withNomenclature] - можно открыть товар. */
    @Parcelize
    class Creator(private val purchase: Purchase, private val withNomenclature: Boolean) : ContentCreatorParcelable {
        /**
         * Creator is Parcelable so the window can rebuild the panel from the purchase and flag it
         * carries.
         */
        override fun createFragment() = ProductPanelFragment().apply {
            arguments = bundleOf(ARG_PURCHASE to purchase, ARG_WITH_NOMENCLATURE to withNomenclature)
        }
    }

    private companion object {
        /**
         * Key of the purchase in the arguments, read back in createPresenter.
         */
        const val ARG_PURCHASE = "ARG_PURCHASE"
        /**
         * Key of the open-product flag in the arguments.
         */
        const val ARG_WITH_NOMENCLATURE = "ARG_WITH_NOMENCLATURE"
    }
}
