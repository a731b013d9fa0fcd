/*
 * Renders a paginated list that mixes purchase rows with a certificates block, choosing each
 * holder from the item's type. Purchase rows get swipeable layouts whose open state is tracked by
 * purchase uuid, and that state is reset whenever the content is replaced. Purchase clicks go to
 * the subject exposed by clicks(), and certificate clicks go to certificateClicks.
 * onSwipeRemoveClicked must be set before any purchase holder is created.
 */
package ru.gardetra.brands.purchase.presentation.adapter

import android.util.SparseBooleanArray
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import ru.obnera.design.view.purchase_certificates.holder.CertificatesContainerHolder
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate
import ru.obnera.pagination.SabyClientsPaginationAdapter
import ru.gardetra.brands.purchase.R
import ru.gardetra.brands.purchase.presentation.adapter.holder.PurchaseHolder
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.swipeablelayout.SwipeableViewBinderHelper

@Suppress("UNCHECKED_CAST")
class PurchaseListAdapter : SabyClientsPaginationAdapter<BaseItem<Any>>() {

    private val clicks = PublishSubject.create<Purchase>()
    /**
     * The default handler ignores the position and only forwards the purchase to the clicks
     * subject.
     */
    private var onItemClick: (Purchase, Int) -> Unit = { item, _ -> clicks.onNext(item) }
    private val swipeHelper = SwipeableViewBinderHelper<UUID>()
    private var indexConverter : ((pos: Int) -> Int)? = null

    private var itemsVisibility: SparseBooleanArray = SparseBooleanArray()

    /**
     * Read with !! when a purchase holder is created, so it must be non-null by then or creation
     * throws a NullPointerException.
     */
    internal var onSwipeRemoveClicked: ( (Purchase, Int) -> Unit)? = null
    var certificateClicks = PublishSubject.create<Certificate>()

    /**
     * Очистить свайп панель по uuid.
     *
     * @param uuid uuid пункта.
     */
    fun clearSwipePanel(uuid: UUID) {
        // Closes the panel before dropping its entry, so the helper forgets that row's open state.
        swipeHelper.close(uuid)
        swipeHelper.removeEntry(uuid)
    }

    /**
     * Клики по покупкам.
     */
    fun clicks(): Observable<Purchase> = clicks

    /**
     * Закрыть все свайп панели.
     */
    fun closeAllSwipePanels() {
        swipeHelper.closeAll()
    }

    override fun setContent(newContent: MutableList<BaseItem<Any>>?) {
        super.setContent(newContent)
        // Replacing the content discards the swipe state kept for the old rows.
        swipeHelper.clearEntries()
    }

    /**
     * Устанавливаем видимость элемента
     */
    fun setItemsVisibility(visibility: SparseBooleanArray, indexConverter: (pos: Int) -> Int) {
        itemsVisibility = visibility
        this.indexConverter = indexConverter
    }

    override fun getItemType(dataModel: BaseItem<Any>?): Int {
        // Non-null items report their own type, which onCreateViewHolder matches against the
        // purchase and certificates ids; a null item falls back to the base adapter's type.
        return if (dataModel != null)
            dataModel.type
        else super.getItemType(dataModel)
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<BaseItem<Any>>, position: Int) {
        if (holder is PurchaseHolder) {

            val item = getItem(position)
            if (item != null) {
                holder.bind(item)

                // Assumes that an item bound to a PurchaseHolder carries a Purchase; its uuid keys
                // the swipe state across rebinds.
                swipeHelper.bind(holder.swipeableLayout, (item.data as Purchase).uuid)
            }

        } else {
            super.onBindViewHolder(holder, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<BaseItem<Any>> {
        val holder: AbstractViewHolder<BaseItem<Any>>
        // The purchase row id comes from the purchase domain module's R, unlike the certificates
        // id, which comes from this module's R.
        if (viewType == ru.obnera.obnera_domain_purchase.R.id.purchase_id) {
            holder = PurchaseHolder(parent, onItemClick, onSwipeRemoveClicked!!)
        } else if (viewType == R.id.purchase_certificates_id) {
            holder = CertificatesContainerHolder(parent, certificateClicks)
        } else {
            holder = super.onCreateViewHolder(parent, viewType)
        }
        return holder
    }
}
