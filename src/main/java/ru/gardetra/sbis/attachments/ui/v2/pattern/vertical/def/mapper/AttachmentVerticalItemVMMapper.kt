package ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
 * [swipeConfig] показаны в строке действиями.
 */
class AttachmentVerticalItemVMMapper(
    private val fileVMMapper: AttachmentVerticalFileVMMapper,
    private val folderVMMapper: AttachmentVerticalFolderVMMapper,
    private val clickHandler: AttachmentClickHandler? = null,
    private val swipeConfig: AttachmentSwipeConfig? = null,
) : AttachmentVMMapper<AttachmentModel, AttachmentVerticalItemVM> {

    override fun map(model: AttachmentModel): Item<out AttachmentVerticalItemVM, *> {
        val vm = if (model.isFolder) folderVMMapper.map(model) else fileVMMapper.map(model)
        val onClick = clickHandler?.let { handler -> { handler.onAttachmentClick(model) } }
        return Item(vm, RowHelper(model, swipeConfig), Options(clickHandler = onClick))
    }

    /** Строка с названием, для файлов - расширением, и пунктами свайп-меню вложения [model]. */
    private class RowHelper(
        private val model: AttachmentModel,
        private val swipeConfig: AttachmentSwipeConfig?
    ) : ViewHolderHelper<AttachmentVerticalItemVM, RowHolder> {

        override val viewType: Int = R.layout.attachmentsui_vertical_item

        override fun createViewHolder(parentView: ViewGroup) = RowHolder(
            LayoutInflater.from(parentView.context).inflate(viewType, parentView, false)
        )

        override fun bindToViewHolder(data: AttachmentVerticalItemVM, viewHolder: RowHolder) {
            viewHolder.title.text = data.title
            val extension = (data as? AttachmentVerticalFileVM)?.extension.orEmpty()
            viewHolder.subtitle.text = extension
            viewHolder.subtitle.isVisible = extension.isNotEmpty()
            val delete = swipeConfig?.takeIf { AttachmentSwipeItemType.DELETE in it.swipeItemsType }
            viewHolder.delete.isVisible = delete != null
            viewHolder.delete.setOnClickListener(
                delete?.let { config -> View.OnClickListener { config.blParamSource.onSwipeItemClick(model, AttachmentSwipeItemType.DELETE) } }
            )
        }
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, R.id.attachmentsui_vertical_item_title)
        val subtitle: TextView = ViewCompat.requireViewById(view, R.id.attachmentsui_vertical_item_subtitle)
        val delete: TextView = ViewCompat.requireViewById(view, R.id.attachmentsui_vertical_item_swipe_delete)
    }
}
