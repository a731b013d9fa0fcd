/*
 * Builds vertical-list rows from attachment models. Folders and files go to their own mappers for
 * the row data. A new helper is made for each row; it draws the title, an extension line for
 * files, and a strip of text buttons. The buttons are the swipe config's delete item followed by
 * the actions the caller passes. A row click reaches the click handler only when one is set.
 */
package ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.R
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.AttachmentVerticalFileVM
import ru.gardetra.sbis.attachments.ui.v2.handler.AttachmentClickHandler
import ru.gardetra.sbis.attachments.ui.v2.swipe_menu.AttachmentSwipeConfig
import ru.gardetra.sbis.attachments.ui.v2.swipe_menu.AttachmentSwipeItemType
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.item.Options
import ru.gardetra.sbis.list.view.item.ViewHolderHelper

/**
 * Маппер модели вложения в строку вертикального списка: папки - через [folderVMMapper],
 * файлы - через [fileVMMapper]. Нажатие на строку передаётся [clickHandler], пункты свайп-меню
 * [swipeConfig] и прикладные действия показаны в строке кнопками.
 */
class AttachmentVerticalItemVMMapper(
    private val fileVMMapper: AttachmentVerticalFileVMMapper,
    private val folderVMMapper: AttachmentVerticalFolderVMMapper,
    private val clickHandler: AttachmentClickHandler? = null,
    private val swipeConfig: AttachmentSwipeConfig? = null,
) : AttachmentVMMapper<AttachmentModel, AttachmentVerticalItemVM> {

    /**
     * Interface entry point. Rows made here carry no caller actions, only the delete button when
     * the config enables it.
     */
    override fun map(model: AttachmentModel): Item<out AttachmentVerticalItemVM, *> = map(model, emptyList())

    /** Строка вложения [model] с прикладными действиями [actions]: название и обработчик нажатия. */
    fun map(model: AttachmentModel, actions: List<Pair<Int, () -> Unit>>): Item<out AttachmentVerticalItemVM, *> {
        // isFolder alone picks the branch, so a folder row never gets file data or an extension
        // line.
        val vm = if (model.isFolder) folderVMMapper.map(model) else fileVMMapper.map(model)
        // With no click handler this is null, and the row's Options get no click handler.
        val onClick = clickHandler?.let { handler -> { handler.onAttachmentClick(model) } }
        // The delete button exists only when a swipe config is set and its item set contains
        // DELETE. Pressing it reports DELETE for this model to the config's handler. In every
        // other case the list is empty.
        val swipeActions = swipeConfig?.takeIf { AttachmentSwipeItemType.DELETE in it.swipeItemsType }?.let { config ->
            listOf(R.string.attachmentsui_swipe_delete to { config.blParamSource.onSwipeItemClick(model, AttachmentSwipeItemType.DELETE) })
        }.orEmpty()
        // Delete comes first. With DELETE enabled and actions [(label A, f)], the row shows
        // delete, then A.
        return Item(vm, RowHelper(swipeActions + actions), Options(clickHandler = onClick))
    }

    /** Строка с названием, для файлов - расширением, и кнопками действий [actions]. */
    private class RowHelper(
        private val actions: List<Pair<Int, () -> Unit>>
    ) : ViewHolderHelper<AttachmentVerticalItemVM, RowHolder> {

        /**
         * Every row uses this view type whatever its actions, because the buttons are built at
         * bind time.
         */
        override val viewType: Int = R.layout.attachmentsui_vertical_item

        override fun createViewHolder(parentView: ViewGroup) = RowHolder(
            LayoutInflater.from(parentView.context).inflate(viewType, parentView, false)
        )

        /**
         * A holder is reused across rows, so each view this bind touches is set again here, not
         * left from the last row.
         */
        override fun bindToViewHolder(data: AttachmentVerticalItemVM, viewHolder: RowHolder) {
            viewHolder.title.text = data.title
            // Folders and files with an empty extension both get an empty subtitle, which is then
            // hidden.
            val extension = (data as? AttachmentVerticalFileVM)?.extension.orEmpty()
            viewHolder.subtitle.text = extension
            viewHolder.subtitle.isVisible = extension.isNotEmpty()
            // Removes the buttons left by the previous row bound to this holder; without this
            // step, buttons would pile up on each bind.
            viewHolder.actions.removeAllViews()
            actions.forEach { (title, onClick) ->
                viewHolder.actions.addView(TextView(viewHolder.actions.context).apply {
                    setText(title)
                    // The right padding spaces the buttons apart; the last button gets it too.
                    setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.attachmentsui_vertical_item_action_spacing), 0)
                    setOnClickListener { onClick() }
                })
            }
            // The strip is hidden when there are no buttons, for example when there is no swipe
            // config and no actions.
            viewHolder.actions.isVisible = actions.isNotEmpty()
        }
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, R.id.attachmentsui_vertical_item_title)
        val subtitle: TextView = ViewCompat.requireViewById(view, R.id.attachmentsui_vertical_item_subtitle)
        val actions: LinearLayout = ViewCompat.requireViewById(view, R.id.attachmentsui_vertical_item_actions)
    }
}
