/*
 * Shows a list of BaseItem rows in a RecyclerView and can hide and restore the rows whose type is
 * the design additional-field id. An item's type is also its view type: order-flow ids get their
 * own holders, the empty subtitle gets a blank spacer, and any other type comes from the injected
 * view-holder provider. The three collapse fields are shared with setContentWithDiffUtil, so
 * updates that arrive while rows are hidden stay hidden.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsAdapterClicksWrapper
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsViewHolderProvider
import ru.obnera.design.R
import ru.obnera.design.view.SabyClientsViewUtils
import ru.gardetra.sbis.base_components.adapter.AbstractListAdapter
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.base_components.adapter.vmadapter.DiffCallBack
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.orderflow.R as OrderFlowR
import ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders.CartItemHolder
import ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders.CertificateTitleHolder
import ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders.DateItemHolder
import ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders.DeliveryAddressItemHolder
import ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders.DeliveryDateItemHolder
import ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders.MasterItemHolder

/**
 * Адаптер для списка подзаголовков.
 *
 * @property clicksWrapper обработчик кликов
 * @property viewHolderProvider поставщик view-holder'ов
 */
internal class SubtitleListAdapter(
    private val clicksWrapper: AdapterClicksWrapper,
    private val viewHolderProvider: PaymentSettingsViewHolderProvider,
    private val clicksWrapperProvider: PaymentSettingsAdapterClicksWrapper,
) : AbstractListAdapter<BaseItem<Any>, AbstractViewHolder<BaseItem<Any>>>() {

    /**
     * Additional-field rows removed by the last collapse; expanding puts back exactly these items.
     */
    private var addFieldItems: List<BaseItem<Any>> = emptyList()
    /**
     * Index of the first additional-field row when the collapse happened; it stays null until a
     * collapse, so an earlier expand only refreshes the list.
     */
    private var addFieldFirstIndex: Int? = null
    /**
     * True while additional-field rows are hidden.
     */
    private var addFieldsIsCollapsed = false

    /**
     * Hides the additional-field rows if any exist and isNoValid is false; otherwise, if a
     * collapse was recorded, puts the saved rows back as one block at the saved index. Example:
     * [A, F1, B, F2] collapses to [A, B] with index 1, and expanding gives [A, F1, F2, B]. Passing
     * isNoValid = true always takes the restore branch.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun collapseAdditionalFields(isNoValid: Boolean = false) {
        if (content.any { it.type == R.id.obnera_design_additional_field_item } && !isNoValid) {
            addFieldFirstIndex = content.indexOfFirst { it.type == R.id.obnera_design_additional_field_item }
            addFieldItems = content.filter { it.type == R.id.obnera_design_additional_field_item }
            content.removeAll(addFieldItems)
            addFieldsIsCollapsed = true
        } else {
            addFieldFirstIndex?.let {
                // Removing the rows first keeps them from appearing twice if they are already in
                // content.
                content.removeAll(addFieldItems)
                content.addAll(it, addFieldItems)
                addFieldsIsCollapsed = false
            }
        }
        // Rows move in ways no single range notification describes, so the whole list is
        // refreshed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    internal fun setContentWithDiffUtil(newContent: List<BaseItem<Any>>?) {
        var newData = newContent
        var diffResult: DiffUtil.DiffResult? = null
        if (addFieldsIsCollapsed)
            // While collapsed, incoming additional-field rows are dropped so an update does not
            // show them again.
            newData = newData?.filter { it.type != R.id.obnera_design_additional_field_item }
        // With no new data or no current rows there is nothing to diff, so the content is set
        // directly and no diff is dispatched.
        if (newData == null || content.isEmpty()) {
            setContent(newData, true)
        } else {
            val diffCallback = DiffCallBack(
                content,
                newData,
                ::checkAreItemsTheSame,
                ::checkAreContentsTheSame
            )
            // The diff is calculated on the calling thread before setContent, while content still
            // holds the old rows.
            diffResult = DiffUtil.calculateDiff(diffCallback)
            setContent(newData, false)
        }
        diffResult?.let { dispatchUpdatesTo(it) }
    }

    /**
     * Rows are matched only by type, so the diff treats rows of the same type as the same item.
     */
    private fun checkAreItemsTheSame(oldItem: BaseItem<Any>, newItem: BaseItem<Any>): Boolean =
        oldItem.type == newItem.type

    /**
     * A matched row counts as unchanged only when both its data and its subType are equal.
     */
    private fun checkAreContentsTheSame(oldItem: BaseItem<Any>, newItem: BaseItem<Any>): Boolean =
        oldItem.data == newItem.data && oldItem.subType == newItem.subType

    private fun dispatchUpdatesTo(diffResult: DiffUtil.DiffResult) {
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                notifyItemRangeInserted(position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                notifyItemRangeRemoved(position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                notifyItemMoved(fromPosition, toPosition)
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                // The diff's payload is replaced by CHANGED_PAYLOAD, so the payload-aware
                // onBindViewHolder rebinds the row in full.
                notifyItemRangeChanged(position, count, CHANGED_PAYLOAD)

            }
        })
    }

    /**
     * Types not listed here go to viewHolderProvider with the payment-settings clicks wrapper; if
     * it returns null, a holder with a blank View is returned instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<BaseItem<Any>> {
        return when (viewType) {
            OrderFlowR.id.order_flow_date_subtitle -> DateItemHolder(parent, clicksWrapper.itemClicks)

            OrderFlowR.id.order_flow_master_subtitle -> MasterItemHolder(parent, clicksWrapper.itemClicks)

            OrderFlowR.id.order_flow_cart_subtitle -> CartItemHolder(parent, clicksWrapper.itemClicks)

            OrderFlowR.id.order_flow_certificate_title_item -> CertificateTitleHolder(parent, clicksWrapper.itemClicks)

            OrderFlowR.id.order_flow_delivery_address_subtitle -> DeliveryAddressItemHolder(
                parent,
                clicksWrapper.itemClicks,
                clicksWrapper.itemClicks
            )

            OrderFlowR.id.order_flow_delivery_date_item -> DeliveryDateItemHolder(parent, clicksWrapper.itemClicks)

            OrderFlowR.id.order_flow_empty_subtitle -> createEmptyViewHolder(parent)

            else -> viewHolderProvider.getHolder(parent, viewType, clicksWrapperProvider)
        } ?: AbstractViewHolder(View(parent.context))
    }

    /**
     * A blank row that fills the parent's width, with its height set to getDp(72), used for the
     * empty subtitle type.
     */
    private fun createEmptyViewHolder(parent: ViewGroup): AbstractViewHolder<BaseItem<Any>> {
        val view = View(parent.context)
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            SabyClientsViewUtils.getDp(72)
        )
        return AbstractViewHolder(view)
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<BaseItem<Any>>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: AbstractViewHolder<BaseItem<Any>>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Rows changed by the diff are bound again from their item; other payload lists are left
        // to the superclass.
        if (payloads.contains(CHANGED_PAYLOAD))
            holder.bind(getItem(position))
        else
            super.onBindViewHolder(holder, position, payloads)
    }

    companion object {
        /**
         * Marker payload passed from dispatchUpdatesTo to onBindViewHolder; contains compares it
         * by value.
         */
        private const val CHANGED_PAYLOAD = 0xfc03
    }
}
