/*
 * Feeds a paginated list with company rows, a row of active filters and a "nothing found" stub,
 * choosing each holder by the item's type id. New content goes through setContent into a DiffUtil
 * pass and then to the base adapter. Holders report clicks by calling onNext on the subjects in
 * clicksWrapper. The filter row's nested list position is kept in savedLayoutState: it is saved
 * when that row is recycled and restored when it is bound again. getDistance, showChainCount and
 * imageViewEnabled are read only when a company holder is created, so they should be set before
 * rows appear.
 */
package ru.obnera.design_company_adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.obnera.models.model.Company
import ru.obnera.models.model.Coordinates
import ru.obnera.pagination.SabyClientsPaginationAdapter
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.base_components.adapter.vmadapter.DiffCallBack
import ru.gardetra.sbis.common.data.model.base.BaseItem

/** Адаптер списка компаний */
internal class CompaniesListAdapter(
    private val clicksWrapper: CompaniesListClicksWrapper
) : SabyClientsPaginationAdapter<BaseItem<Any>>() {

    companion object {
        private val CompanyViewType = ru.obnera.models.R.id.obnera_models_company_id
        private val StubViewType = ru.obnera.design.R.id.obnera_design_company_list_companies_stub_id
    }

    /** Сохранённое состояние списка фильтров */
    private var savedLayoutState: Parcelable? = null

    /** Функция получения дистанции до компании по координатам */
    var getDistance: (Coordinates) -> String = { "" }

    /** Показывать ли кол-во филиалов */
    var showChainCount = true

    /** Включено ли изображение компании */
    var imageViewEnabled = true

    /**
     * Задать новый список компаний
     *
     * @param content список компаний [BaseItem]
     */
    override fun setContent(content: List<BaseItem<Any>>?) {
        setContentWithDiffUtil(content)
    }

    /**
     * Обновить элементы списка с помощью [DiffUtil]
     *
     * @param content список компаний [BaseItem]
     */
    fun setContentWithDiffUtil(content: List<BaseItem<Any>>?) {
        // A diff is computed only when the new list is non-null and the current one is non-empty.
        // With an empty old list or a null new list, diffResult is null and isInitialSet is true.
        val (diffResult, isInitialSet) = if (content != null && mContent.isNotEmpty()) {
            // The callback reads mContent before super.setContent replaces it, so the diff must be
            // built on this line first.
            DiffUtil.calculateDiff(
                DiffCallBack(mContent, content, this::checkAreItemsTheSame, this::checkAreContentsTheSame)
            ) to false
        } else null to true
        super.setContent(content, isInitialSet)
        // Updates are dispatched only after the base adapter holds the new list, so positions
        // refer to the new content.
        diffResult?.dispatchUpdatesTo(this)
    }

    /**
     * Company rows match only when their Company uuid is equal. Rows of any other type match on
     * type alone, so a filter row stays the same item from one update to the next.
     */
    fun checkAreItemsTheSame(oldItem: BaseItem<Any>, newItem: BaseItem<Any>): Boolean {
        return oldItem.type == newItem.type &&
                (newItem.type != CompanyViewType || (newItem.data as? Company)?.uuid == (oldItem.data as? Company)?.uuid)
    }

    fun checkAreContentsTheSame(oldItem: BaseItem<Any>, newItem: BaseItem<Any>): Boolean {
        // A stub row always counts as unchanged.
        return oldItem.data == newItem.data || newItem.type == StubViewType
    }

    override fun getItemType(dataModel: BaseItem<Any>?): Int {
        // A null item falls back to the base type.
        return dataModel?.type ?: super.getItemType(dataModel)
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<BaseItem<Any>>, position: Int) {
        if (holder is FilterListHolder) {
            (holder.itemView as RecyclerView).layoutManager?.let {
                // onRestoreInstanceState returns Unit, so the scroll to 0 runs only when no state
                // has been saved yet.
                savedLayoutState?.let(it::onRestoreInstanceState) ?: it.scrollToPosition(0)
            }
        }

        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder<BaseItem<Any>> {
        return when (viewType) {
            // The flags and getDistance are captured now. Later changes reach only holders created
            // after them.
            CompanyViewType -> CompanyHolder(
                parent,
                { clicksWrapper.companyClicks.onNext(it) },
                { clicksWrapper.companyChainCountClicks.onNext(it) },
                getDistance,
                showChainCount,
                imageViewEnabled
            )
            ru.obnera.design.R.id.obnera_design_company_list_filters_id -> FilterListHolder(parent) {
                clicksWrapper.removeFilterClicks.onNext(it)
            }
            StubViewType -> CompaniesStubHolder(parent) {
                clicksWrapper.resetFiltersClicks.onNext(Unit)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onViewRecycled(holder: AbstractViewHolder<BaseItem<Any>>) {
        if (holder is FilterListHolder) {
            // The state is saved before the base recycling runs, so the next bind of the filter
            // row can restore its position.
            savedLayoutState = (holder.itemView as RecyclerView).layoutManager?.onSaveInstanceState()
        }

        super.onViewRecycled(holder)
    }
}
