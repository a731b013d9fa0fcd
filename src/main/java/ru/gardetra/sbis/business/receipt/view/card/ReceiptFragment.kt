/*
 * Receipt screen: it loads the receipt for the payment in its arguments off the main thread and
 * fills a LinearLayout with position rows and an optional related-receipt row. ReceiptToolbarVM
 * holds the toolbar state, which bindToolbar copies to the views by hand, so it has to run again
 * after the state changes. Router actions go through RouterCommandRunner, which is attached in
 * onViewCreated and detached in onDestroyView; commands issued without a view wait until the next
 * attach.
 */
package ru.gardetra.sbis.business.receipt.view.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptParams
import ru.gardetra.sbis.business.business_decl.receipt.model.ReceiptData
import ru.gardetra.sbis.business.common.R as CommonR
import ru.gardetra.sbis.business.receipt.R
import ru.gardetra.sbis.business.receipt.ReceiptPlugin
import ru.gardetra.sbis.business.receipt.data.Purchase
import ru.gardetra.sbis.business.receipt.utils.roundAmountOff
import ru.gardetra.sbis.business.receipt.view.base.RouterCommandRunner
import ru.gardetra.sbis.common.util.FragmentByTagFinder
import ru.gardetra.sbis.common.util.formatMoney

/** Экран чека: позиции (нажатие открывает панель позиции), связанный чек, камеры точки продаж. */
class ReceiptFragment : Fragment() {

    /**
     * Read from the arguments on every access; the !! fails for a fragment not made by
     * newInstance.
     */
    private val params: ReceiptParams get() = requireArguments().getParcelable(ARG_PARAMS)!!
    /**
     * Looked up through the plugin's singleton component on every access.
     */
    private val dependency get() = ReceiptPlugin.receiptSingletonComponent.dependency
    /**
     * Lives as long as the fragment, not its view, so queued commands survive view recreation.
     */
    private val runner = RouterCommandRunner<ReceiptFragment>()
    /**
     * Cleared, not disposed, in onDestroyView, so it can be reused by the next view.
     */
    private val disposables = CompositeDisposable()
    private lateinit var router: ReceiptRouter
    private lateinit var toolbarVM: ReceiptToolbarVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: smallestScreenWidthDp 600 counts as a tablet, 411 as a phone.
        val isTablet = resources.configuration.smallestScreenWidthDp >= TABLET_WIDTH_DP
        router = ReceiptRouter(runner, FragmentByTagFinder(), dependency, isTablet)
        // Built before any view exists, so bindToolbar in onViewCreated already has params-based
        // state.
        toolbarVM = ReceiptToolbarVM(params, router, dependency, isTablet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.receipt_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attached first so commands queued while there was no view run now.
        runner.attach(this)
        // Shows the toolbar from params before the receipt arrives.
        bindToolbar(view)
        // Every new view starts its own load; an error puts its message, possibly empty, into the
        // empty-state text.
        disposables.add(
            dependency.receiptSource.getReceipt(params.paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::show) { showEmpty(it.message.orEmpty()) }
        )
    }

    override fun onDestroyView() {
        // Cancels an unfinished load so show never runs after the view is gone, where requireView
        // would throw.
        disposables.clear()
        runner.detach()
        super.onDestroyView()
    }

    private fun show(receipt: ReceiptData) = with(toolbarVM) {
        // Titles given in params win; otherwise the receipt number and sale company name are used.
        if (!hasPredefinedTitles()) {
            title.set(getString(R.string.receipt_title, receipt.number))
            subtitle.set(receipt.saleCompanyName)
        }
        if (receipt.cameras.isNotEmpty()) {
            cameraIconShown.set(true)
            // The action reads title and subtitle when clicked, not when set.
            cameraIconAction.set {
                router.showVideoMonitoring(receipt.cameras, receipt.saleCompanyId, title.get().orEmpty(), subtitle.get().orEmpty())
            }
        }
        // The toolbar fields have just changed and are not bound automatically, so they are copied
        // again.
        bindToolbar(requireView())
        val list = requireView().requireViewById<LinearLayout>(R.id.receipt_list)
        val inflater = LayoutInflater.from(list.context)
        receipt.purchases.map(Purchase::of).forEachIndexed { index, purchase ->
            val row = inflater.inflate(R.layout.receipt_item_purchase, list, false)
            // Tags run "receipt_purchase_0", "receipt_purchase_1" and so on, in purchase order.
            row.tag = "$PURCHASE_TAG$index"
            row.requireViewById<TextView>(R.id.receipt_product_name).text = purchase.productName
            row.requireViewById<TextView>(R.id.receipt_product_count).text =
                "${purchase.productAmount.roundAmountOff()} × ${purchase.checkPrice.formatMoney()}"
            row.requireViewById<TextView>(R.id.receipt_total_price).text = purchase.totalPrice.formatMoney()
            row.setOnClickListener {
                // Passes the row tag, LIST_TAG and the withNomenclature flag from params to the
                // router.
                router.showProductPanel(purchase, row.tag as String, LIST_TAG, params.withNomenclature)
            }
            list.addView(row)
        }
        // An empty list shows the empty-state text, but the related-receipt row below is still
        // added.
        if (receipt.purchases.isEmpty()) showEmpty(getString(R.string.receipt_no_purchase))
        // The related row appears only with a related payment id; a missing number becomes an
        // empty string.
        receipt.relatedPaymentId?.let { related ->
            val row = inflater.inflate(R.layout.receipt_item_linked, list, false)
            row.requireViewById<TextView>(R.id.receipt_tied_check).text =
                getString(R.string.receipt_tied_check_format, receipt.relatedNumber.orEmpty())
            // Passes the current params; the command copies them with the related payment id.
            row.setOnClickListener { router.showRelatedCheck(related, params) }
            list.addView(row)
        }
    }

    private fun showEmpty(text: String) {
        requireView().requireViewById<TextView>(R.id.receipt_no_purchase_text).apply {
            setText(text)
            isVisible = true
        }
    }

    private fun bindToolbar(view: View) = with(toolbarVM) {
        // Shown if either visibility flag is true.
        view.requireViewById<View>(R.id.receipt_toolbar).isVisible = visibility.get() || topNavigationVisibility.get()
        view.requireViewById<TextView>(R.id.receipt_title).text = title.get()
        view.requireViewById<TextView>(CommonR.id.receipt_subtitle).text = subtitle.get()
        icon(view.requireViewById(CommonR.id.receipt_back_icon), backIconShown.get(), backIconText.get(), backIconAction.get())
        icon(view.requireViewById(CommonR.id.receipt_camera_icon), cameraIconShown.get(), cameraIconText.get(), cameraIconAction.get())
    }

    private fun icon(icon: TextView, shown: Boolean, text: Int, action: (() -> Unit)?) {
        icon.isVisible = shown
        icon.setText(text)
        // A listener is set even without an action, so such a click does nothing.
        icon.setOnClickListener { action?.invoke() }
    }

    companion object {
        private const val ARG_PARAMS = "ARG_PARAMS"
        private const val PURCHASE_TAG = "receipt_purchase_"
        private const val LIST_TAG = "receipt_list"
        private const val TABLET_WIDTH_DP = 600

        /** Экран чека [params]. */
        fun newInstance(params: ReceiptParams) = ReceiptFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
