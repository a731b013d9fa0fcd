/*
 * Turns each quick reply into a list row that shows its title and text and, on tap, hands the
 * reply to the click handler. One view holder helper and one section options object are built per
 * mapper and shared by every item. As a result, every reply is placed with the same section
 * options, which have no top margin.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.mappers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.communicator.crm.conversation.R
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.helpers.QuickReplyClickActionHandler
import ru.gardetra.sbis.communicator.design.R as DesignR
import ru.gardetra.sbis.consultations.generated.QuickReply
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.item.Options
import ru.gardetra.sbis.list.view.item.ViewHolderHelper
import ru.gardetra.sbis.list.view.section.SectionOptions
import ru.gardetra.sbis.list.view.section.Options as SectionOptionsImpl

/**
 * Быстрый ответ в элемент списка: название и текст; нажатие передаётся [actionHandler].
 */
class QuickReplyMapper(
    private val actionHandler: QuickReplyClickActionHandler
) : ItemInSectionMapper<QuickReply, Item<out Any, out RecyclerView.ViewHolder>> {

    /**
     * Shared by all items; it keeps no per-item state.
     */
    private val holderHelper = HolderHelper()
    private val section = SectionOptionsImpl(hasTopMargin = false)

    /**
     * The click lambda captures this particular reply, so a tap on any row reports that row's
     * reply.
     */
    override fun map(item: QuickReply): Item<out Any, out RecyclerView.ViewHolder> =
        Item(item, holderHelper, Options(clickHandler = { actionHandler.onClick(item) }, highlightOnClick = true))

    override fun mapSection(item: QuickReply): SectionOptions = section

    private class HolderHelper : ViewHolderHelper<QuickReply, Holder> {

        /**
         * The layout id doubles as the view type, so rows with this layout share recycled holders.
         */
        override val viewType: Int = R.layout.communicator_crm_quick_reply_item

        /**
         * attachToRoot is false because the RecyclerView attaches the row itself; the parent is
         * passed for layout params.
         */
        override fun createViewHolder(parentView: ViewGroup) =
            Holder(LayoutInflater.from(parentView.context).inflate(R.layout.communicator_crm_quick_reply_item, parentView, false))

        override fun bindToViewHolder(data: QuickReply, viewHolder: Holder) {
            viewHolder.title.text = data.title
            viewHolder.text.text = data.text
        }
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks the id, so a missing view fails when the
         * holder is created rather than during binding.
         */
        val title: TextView = view.requireViewById(DesignR.id.communicator_crm_quick_reply_item_title)
        val text: TextView = view.requireViewById(DesignR.id.communicator_crm_quick_reply_item_text)
    }
}
