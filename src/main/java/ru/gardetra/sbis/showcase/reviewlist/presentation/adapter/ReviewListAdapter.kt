/*
 * Adapter for a paged review list, where each item's view type is its own BaseItem type.
 * onCreateViewHolder turns review items into a simple or full holder, chosen by isSimpleMode, and
 * turns the rating summary into OverallRatingHolder. New lists pass through
 * setContentWithDiffUtil, which diffs against the current content only when there is some. Items
 * are matched by type and review uuid, and contents are compared by data equality.
 * isReviewElementsVisible is handed to simple holders at bind time, so changing it rebinds every
 * row.
 */
package ru.gardetra.sbis.showcase.reviewlist.presentation.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import ru.evlaria.review.design.review_answer_view.ReviewViewModel
import ru.evlaria.review.design.review_vote_view.VoteState
import ru.obnera.pagination.SabyClientsPaginationAdapter
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentRegisterModelMapper
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.base_components.adapter.universal.pager.DefaultListUpdateCallback
import ru.gardetra.sbis.base_components.adapter.vmadapter.DiffCallBack
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.reviewlist.R
import ru.gardetra.sbis.showcase.reviewlist.presentation.adapter.holder.OverallRatingHolder
import ru.gardetra.sbis.showcase.reviewlist.presentation.adapter.holder.ReviewHolder
import ru.gardetra.sbis.showcase.reviewlist.presentation.adapter.holder.ReviewSimpleHolder

/**
 * Адаптер для списка отзывов. Основан на адаптере [SabyClientsPaginationAdapter]
 */
class ReviewListAdapter(
        private val mapper: AttachmentRegisterModelMapper
) : SabyClientsPaginationAdapter<BaseItem<Any>>() {

    /**
     * Read only when a holder is created, so switching it affects only holders created afterwards.
     */
    var isSimpleMode = false

    /**
     * Both callbacks are captured by holders at creation; reassigning them later does not reach
     * holders that already exist.
     */
    var onItemClick: (BaseItem<Any>) -> Unit = {}
    var onVoteClick: (BaseItem<Any>, VoteState) -> Unit = { _, _ -> }
    var isReviewElementsVisible = false
        set(value) {
            // The guard skips a full rebind when the same value is set again.
            if (field != value) {
                field = value
                // Both notifications run so that every bound ReviewSimpleHolder receives the new
                // flag through onBindViewHolder.
                notifyContentChanged()
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): AbstractViewHolder<BaseItem<Any>> = when (viewType) {
        ru.evlaria.review.domain.R.id.domain_review_id ->
            if (isSimpleMode) {
                ReviewSimpleHolder(parent, onItemClick, onVoteClick, mapper)
            } else {
                ReviewHolder(parent, onItemClick, mapper)
            }
        // The second argument is true when the content holds exactly one item.
        R.id.review_list_overall_rating_id -> OverallRatingHolder(parent, content.size == 1)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<BaseItem<Any>>, position: Int) {
            // Only the simple holder needs the visibility flag, so it is bound here directly; a
            // null item from getItem leaves it unbound. Every other holder uses the base binding.
            when (holder) {
                is ReviewSimpleHolder ->
                    getItem(position)?.let { item ->
                        holder.bind(item, isReviewElementsVisible)
                    }
                else -> super.onBindViewHolder(holder, position)
            }
    }

    /**
     * Routes every content replacement through the diffing path.
     */
    override fun setContent(data: List<BaseItem<Any>>?) = setContentWithDiffUtil(data)

    /**
     * With an empty current content or a null list, no diff is computed, autoNotify stays true and
     * setContent notifies by itself. With existing content and a new list, the diff is calculated
     * while content still holds the old list, base notification is suppressed, and the granular
     * updates are dispatched only after the new list is stored.
     */
    internal fun setContentWithDiffUtil(dataList: List<BaseItem<Any>>?) {
        var autoNotify = true
        val diffResult = dataList
                ?.takeIf { content.isNotEmpty() }
                ?.run {
                    autoNotify = false
                    DiffUtil.calculateDiff(
                            DiffCallBack(
                                    content,
                                    dataList,
                                    ::checkAreItemsTheSame,
                                    ::checkAreContentsTheSame
                            )
                    )
                }
        setContent(dataList, autoNotify)
        diffResult?.dispatchUpdatesTo(DefaultListUpdateCallback(this))
    }

    /**
     * Any two rating summary items count as the same item. Every other type is cast to
     * ReviewViewModel, so data of any other kind throws ClassCastException here.
     */
    private fun checkAreItemsTheSame(oldItem: BaseItem<Any>, newItem: BaseItem<Any>) =
            oldItem.type == newItem.type && if (oldItem.type == R.id.review_list_overall_rating_id) {
                true
            } else {
                (oldItem.data as ReviewViewModel).uuid == (newItem.data as ReviewViewModel).uuid
            }

    /**
     * Depends on the equals implementation of the item data.
     */
    private fun checkAreContentsTheSame(oldItem: BaseItem<Any>, newItem: BaseItem<Any>) =
            oldItem.data == newItem.data

    /**
     * A null item falls back to the base type.
     */
    override fun getItemType(dataModel: BaseItem<Any>?): Int = dataModel?.type
            ?: super.getItemType(dataModel)
}
