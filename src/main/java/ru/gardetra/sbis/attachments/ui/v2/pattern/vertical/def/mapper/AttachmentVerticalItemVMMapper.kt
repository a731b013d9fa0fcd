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
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.item.ViewHolderHelper

/**
 * Маппер модели вложения в строку вертикального списка: папки - через [folderVMMapper],
 * файлы - через [fileVMMapper].
 */
class AttachmentVerticalItemVMMapper(
    private val fileVMMapper: AttachmentVerticalFileVMMapper,
    private val folderVMMapper: AttachmentVerticalFolderVMMapper,
) : AttachmentVMMapper<AttachmentModel, AttachmentVerticalItemVM> {

    override fun map(model: AttachmentModel): Item<out AttachmentVerticalItemVM, *> {
        val vm = if (model.isFolder) folderVMMapper.map(model) else fileVMMapper.map(model)
        return Item(vm, RowHelper)
    }

    /** Строка с названием и, для файлов, расширением. */
    private object RowHelper : ViewHolderHelper<AttachmentVerticalItemVM, RowHolder> {

        override val viewType: Int = R.layout.attachmentsui_vertical_item

        override fun createViewHolder(parentView: ViewGroup) = RowHolder(
            LayoutInflater.from(parentView.context).inflate(viewType, parentView, false)
        )

        override fun bindToViewHolder(data: AttachmentVerticalItemVM, viewHolder: RowHolder) {
            viewHolder.title.text = data.title
            val extension = (data as? AttachmentVerticalFileVM)?.extension.orEmpty()
            viewHolder.subtitle.text = extension
            viewHolder.subtitle.isVisible = extension.isNotEmpty()
        }
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, R.id.attachmentsui_vertical_item_title)
        val subtitle: TextView = ViewCompat.requireViewById(view, R.id.attachmentsui_vertical_item_subtitle)
    }
}
