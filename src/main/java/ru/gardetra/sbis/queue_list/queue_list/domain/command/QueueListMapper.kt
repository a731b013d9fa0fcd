/*
 * Turns each Queue into a list item: map() wraps the queue with one shared view-holder helper and
 * a click handler, and mapSection() puts every queue in the same section without a top margin.
 * Because ClicksWrapper.onQueueClick suspends, the click handler launches it in the given
 * lifecycle scope. The inner helper inflates the row and fills the title, subtitle, favourite mark
 * and arrow from the mapper's two flags.
 */
package ru.gardetra.sbis.queue_list.queue_list.domain.command

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.item.Options
import ru.gardetra.sbis.list.view.item.ViewHolderHelper
import ru.gardetra.sbis.list.view.section.SectionOptions
import ru.gardetra.sbis.queue_list.R
import ru.gardetra.sbis.queue_list.queue_list.R as QueueListR
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.ClicksWrapper
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.list.view.section.Options as SectionOptionsImpl

/**
 * Элемент списка очередей: имя, должность, отметка избранного и стрелка перехода.
 *
 * @param clicksWrapper получатель нажатий на очереди.
 * @param isFavoriteAvailable показывать ли отметку избранного.
 * @param lifecycleScope область, в которой передаются нажатия.
 * @param queuesWithArrow показывать ли стрелку перехода.
 */
internal class QueueListMapper(
    private val clicksWrapper: ClicksWrapper,
    private val isFavoriteAvailable: Boolean,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val queuesWithArrow: Boolean
) : ItemInSectionMapper<Queue, Item<out Any, out RecyclerView.ViewHolder>> {

    /**
     * One helper serves all items; its viewType is the layout id, so every queue row shares one
     * view type and holders are reused across queues.
     */
    private val holderHelper = QueueHolderHelper()
    private val section = SectionOptionsImpl(hasTopMargin = false)

    /**
     * The click options are built per item, so each handler captures its own queue.
     * highlightOnClick asks the list to highlight the row when it is tapped.
     */
    override fun map(item: Queue): Item<out Any, out RecyclerView.ViewHolder> = Item(
        item,
        holderHelper,
        Options(clickHandler = { lifecycleScope.launch { clicksWrapper.onQueueClick(item) } }, highlightOnClick = true)
    )

    override fun mapSection(item: Queue): SectionOptions = section

    /** View элемента очереди. */
    private inner class QueueHolderHelper : ViewHolderHelper<Queue, QueueViewHolder> {

        override val viewType: Int = R.layout.queue_list_work_place_item

        override fun createViewHolder(parentView: ViewGroup) = QueueViewHolder(
            LayoutInflater.from(parentView.context).inflate(R.layout.queue_list_work_place_item, parentView, false)
        )

        /**
         * Every visibility is set both ways on each bind, because a recycled holder keeps the
         * state of the last queue it showed; a favourite row reused for a non-favourite queue
         * would otherwise keep its mark. The favourite mark needs both the screen flag and the
         * queue's own flag.
         */
        override fun bindToViewHolder(data: Queue, viewHolder: QueueViewHolder) = with(viewHolder) {
            title.text = data.fullName
            subtitle.text = data.position
            subtitle.visibility = if (data.position.isEmpty()) View.GONE else View.VISIBLE
            favorite.visibility = if (isFavoriteAvailable && data.isFavorite) View.VISIBLE else View.GONE
            arrow.visibility = if (queuesWithArrow) View.VISIBLE else View.GONE
        }
    }

    /** Holder элемента очереди. */
    class QueueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.queue_list_work_place_item_title)
        val subtitle: TextView = view.requireViewById(R.id.queue_list_work_place_item_subtitle)
        val favorite: View = view.requireViewById(QueueListR.id.queue_list_work_place_item_favorite)
        val arrow: View = view.requireViewById(QueueListR.id.queue_list_work_place_item_arrow)
    }
}
