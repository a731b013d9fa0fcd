/*
 * Turns a file model into a horizontal-feed card with a single text, the title and the extension
 * joined by a dot. The card is an Item whose data is that string. A shared helper inflates the
 * card layout and writes the string into the title view, and a click on the card runs the callback
 * passed to map.
 */
package ru.gardetra.sbis.attachments.ui.v2.pattern.horizontal.def.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.R
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.item.Options
import ru.gardetra.sbis.list.view.item.ViewHolderHelper

/**
 * Маппер модели файла в карточку горизонтальной ленты вложений: название с расширением.
 *
 * @param context контекст с темой ленты.
 * @param previewSourcesFactory фабрика источников превью файлов.
 */
class AttachmentHorizontalFileVMMapper(
    private val context: Context,
    private val previewSourcesFactory: AttachmentPreviewSourcesFactory
) {

    /** Карточка файла [model]; нажатие на неё - [onClick]. */
    fun map(model: AttachmentModel, onClick: () -> Unit): Item<String, *> =
        Item(listOf(model.title, model.extension).filter(String::isNotEmpty).joinToString("."), CardHelper, Options(clickHandler = onClick))

    /**
     * One helper object serves every card, so all file cards share one view type and their holders
     * can be reused for any card.
     */
    private object CardHelper : ViewHolderHelper<String, CardHolder> {

        // The layout resource id doubles as the view type.
        override val viewType: Int = R.layout.attachmentsui_horizontal_item_file

        override fun createViewHolder(parentView: ViewGroup) =
            CardHolder(LayoutInflater.from(parentView.context).inflate(viewType, parentView, false))

        // The data is already the joined label. Empty parts are dropped before joining, so
        // "report" and "pdf" give "report.pdf", "report" with an empty extension gives "report",
        // and two empty parts give an empty text.
        override fun bindToViewHolder(data: String, viewHolder: CardHolder) {
            viewHolder.title.text = data
        }
    }

    private class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks this id, so a broken layout fails when the
         * holder is created, not later at bind time.
         */
        val title: TextView = ViewCompat.requireViewById(view, R.id.attachmentsui_horizontal_item_file_title)
    }
}
