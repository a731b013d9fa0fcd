/*
 * Shows a two-way paginated list mixing date headers, purchase rows, a certificates block and a
 * bottom spacer. Each `BaseItem.type` is both the identity key for diffing and the view type.
 * Purchase and certificate clicks leave through the two `PublishSubject`s, and swipe-to-remove is
 * delegated to `SwipeableViewBinderHelper`, keyed by purchase UUID. The swipe helper's state is
 * saved and restored with the adapter's `Bundle` and cleared whenever the content is replaced. The
 * callback properties are captured when holders are created, so they should be assigned before the
 * list is first laid out.
 */
package ru.gardetra.sbis.showcase.purchase.presentation.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.UUID
import ru.obnera.design.view.purchase_certificates.holder.CertificatesContainerHolder
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.base_components.adapter.BaseTwoWayPaginationAdapter
import ru.gardetra.sbis.base_components.adapter.universal.pager.DefaultListUpdateCallback
import ru.gardetra.sbis.base_components.adapter.vmadapter.DiffCallBack
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.purchase.presentation.adapter.holder.PurchaseHeaderHolder
import ru.gardetra.sbis.showcase.purchase.presentation.adapter.holder.PurchaseHolder
import ru.gardetra.sbis.swipeablelayout.SwipeableViewBinderHelper
import ru.gardetra.sbis.viper.ui.utils.PaddingForContentWithFab
import ru.obnera.obnera_domain_purchase.R as ddR
import ru.gardetra.sbis.showcase.purchase.R as sbisR

/**
 * Адаптер для списка покупок
 */
class PurchaseAdapter : BaseTwoWayPaginationAdapter<BaseItem<Any>>() {

    /**
     * Read only in `onCreateViewHolder`, so reassigning it afterwards does not reach holders that
     * already exist.
     */
    var onSwipeRemoveClicked: (purchase: Purchase) -> Unit = { }
    var onHeaderToStatsClick: (BaseItem<Date>, Int) -> Unit = { _, _ ->
    }

    /**
     * Read on every header bind, so a change takes effect on the next rebind of each header.
     */
    var isArrowToStatsVisible: Boolean = true
    /**
     * Hot subject: subscribers receive only clicks that happen after they subscribe.
     */
    val purchaseClicks: PublishSubject<Purchase> = PublishSubject.create()
    val certificateClicks: PublishSubject<Certificate> = PublishSubject.create()

    /**
     * Adapts the holder's item-and-position callback to the public `purchaseClicks` stream,
     * dropping the position.
     */
    private var onItemClick: (BaseItem<Purchase>, Int) -> Unit = { item, _ ->
        purchaseClicks.onNext(item.data)
    }

    /**
     * Identity check for `DiffUtil`. Purchases match by UUID, headers by equal date, and any two
     * certificates blocks match, so the block is updated in place. Example: a purchase whose UUID
     * stays the same but whose amount changes counts as the same item with different contents, so
     * the row is rebound in place rather than removed and inserted.
     */
    private fun checkAreItemsTheSame(oldItem: BaseItem<Any>, newItem: BaseItem<Any>): Boolean {
        return oldItem.type == newItem.type &&
                (isPurchaseUuidEquals(oldItem, newItem) ||
                        isHeaderPeriodEquals(oldItem, newItem) ||
                        isCertificatesItem(oldItem))
    }

    /**
     * Relies on the `equals` of the item data, for example `Purchase` or `Date`.
     */
    private fun checkAreContentsTheSame(oldItem: BaseItem<Any>, newItem: BaseItem<Any>): Boolean {
        return (oldItem.type == newItem.type) && (oldItem.data == newItem.data)
    }

    private fun isCertificatesItem(item: BaseItem<Any>): Boolean = item.type == sbisR.id.purchase_certificates_id

    private fun isHeader(item: BaseItem<Any>) = item.type == ddR.id.purchase_header_id
    private fun isHeaderPeriodEquals(oldItem: BaseItem<Any>, newItem: BaseItem<Any>): Boolean {
        return isHeader(oldItem) && isHeader(newItem) && oldItem.data == newItem.data
    }

    private fun isPurchase(item: BaseItem<Any>) = item.type == ddR.id.purchase_id
    private fun isPurchaseUuidEquals(oldItem: BaseItem<Any>, newItem: BaseItem<Any>): Boolean {
        // The casts assume every item typed `purchase_id` carries a `Purchase`; other data would
        // throw `ClassCastException` during diffing.
        return isPurchase(oldItem) && isPurchase(newItem) &&
                (oldItem.data as Purchase).uuid == (newItem.data as Purchase).uuid
    }

    /**
     * Remembers which swipe panels are open per purchase UUID, so the state follows the purchase
     * rather than the recycled view.
     */
    private val swipeHelper = SwipeableViewBinderHelper<UUID>()

    /**
     * Builds a bare view whose height is the bottom padding that the helper gives for content with
     * a circular FAB, reserving space at the end of the list.
     */
    private fun provideEmptyAbstractViewHolder(parent: ViewGroup): AbstractViewHolder<BaseItem<Any>> {
        val emptyView = View(parent.context)
        val emptyViewHeight =
            PaddingForContentWithFab.getContentViewBottomPaddingWithCircleFab(emptyView.resources)
        emptyView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, emptyViewHeight)
        return AbstractViewHolder(emptyView)
    }

    /**
     * Closing before removing the entry means the panel is shut, and its stored state will not
     * reopen it on the next bind.
     */
    fun clearSwipePanel(uuid: UUID) {
        swipeHelper.close(uuid)
        swipeHelper.removeEntry(uuid)
    }

    fun closeAllSwipePanels() = swipeHelper.closeAll()

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        swipeHelper.restoreStates(savedInstanceState)
    }

    override fun onSavedInstanceState(outState: Bundle) {
        super.onSavedInstanceState(outState)
        swipeHelper.saveStates(outState)
    }

    /**
     * Incremental path: the diff runs only when a notify is requested and the new list has items.
     * Otherwise the base class handles it, including null or empty lists.
     */
    override fun setContent(newContent: MutableList<BaseItem<Any>>?, notifyDataSetChanged: Boolean) {
        if (notifyDataSetChanged && !newContent.isNullOrEmpty()) {
            // Must run before `super.setContent`, while `mContent` still holds the old list.
            val diffResult = DiffUtil.calculateDiff(DiffCallBack(mContent, newContent, ::checkAreContentsTheSame, ::checkAreItemsTheSame))
            // `false` suppresses a full refresh; the precise inserts, moves and changes are
            // dispatched just after.
            super.setContent(newContent, false)
            diffResult.dispatchUpdatesTo(DefaultListUpdateCallback(this))
            // Cleared after the new content is in place, because stored panel states may refer to
            // purchases that no longer exist.
            swipeHelper.clearEntries()
        } else {
            super.setContent(newContent, notifyDataSetChanged)
        }
    }

    /**
     * Paged data replaces rows without notify, so stale swipe states are dropped here too.
     */
    override fun setDataWithoutNotify(dataList: MutableList<BaseItem<Any>>?, offset: Int) {
        super.setDataWithoutNotify(dataList, offset)
        swipeHelper.clearEntries()
    }

    /**
     * Null items get view type -3, which `onCreateViewHolder` does not handle itself and passes to
     * the base class.
     */
    override fun getItemType(dataModel: BaseItem<Any>?): Int {
        return if (dataModel != null) {
            dataModel.type
        } else {
            -3
        }
    }

    /**
     * The base bind runs first; the branches below then bind each holder type with its extra
     * arguments.
     */
    override fun onBindViewHolder(holder: AbstractViewHolder<BaseItem<Any>>, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder) {
            is PurchaseHolder -> {
                val purchaseItem = getItem(position)
                if (purchaseItem != null) {
                    holder.bind(purchaseItem)
                    // Attaching the swipe layout to the purchase UUID lets the helper restore that
                    // purchase's open or closed panel on this recycled view.
                    swipeHelper.bind(holder.swipeableLayout, (purchaseItem.data as Purchase).uuid)
                }
            }
            is PurchaseHeaderHolder -> {
                // A header is bound only when its data is a `Date`; otherwise the holder keeps
                // whatever it showed before.
                val headerItem = getItem(position)?.takeIf { it.data is Date }
                if(headerItem !=null) holder.bind(headerItem, isArrowToStatsVisible)
            }
            else -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<BaseItem<Any>> {
        // View types match item resource ids; type -5 gets the FAB spacer, and anything else is
        // left to the base adapter.
        return when (viewType) {
            // Passes the current callback values, which are fixed in this holder for its lifetime.
            ddR.id.purchase_id -> PurchaseHolder(parent, onItemClick, onSwipeRemoveClicked)
            ddR.id.purchase_header_id -> PurchaseHeaderHolder(parent, onHeaderToStatsClick)
            sbisR.id.purchase_certificates_id -> CertificatesContainerHolder(parent, certificateClicks)
            -5 -> provideEmptyAbstractViewHolder(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
