/*
 * Maps each disk list model to a row of the vertical list. Attachments go to the shared attachment
 * mapper together with their detail actions, each paired as a title resource and a callback.
 * Headers, "More" controls and separators all become DiskVerticalLabelVM rows drawn by the single
 * LabelHelper; a separator is a label with an empty title. Only control rows get a click handler,
 * and every click goes back to component.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.list_component.pattern.vertical

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalItemVMMapper
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponent
import ru.gardetra.sbis.disk.diskmain.v2.list_component.details.toDetailsActions
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskAttachmentModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskControlModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskHeaderModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskSeparatorModel
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.item.Options
import ru.gardetra.sbis.list.view.item.ViewHolderHelper

/**
 * Маппер элементов списка диска в строки вертикального списка: файлы и папки - строками вложений,
 * заголовки разделов и кнопки "Ещё" - строками с текстом, разделители - пустыми строками. Нажатия на
 * вложения, их действия и кнопки передаются компоненту списка [component].
 */
internal class DiskVerticalVMMapper(
    themedContext: Context,
    previewSourcesFactory: AttachmentPreviewSourcesFactory,
    private val component: DiskListComponent,
) : AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM> {

    /**
     * Built once per mapper. The file mapper also needs previewSourcesFactory for previews. Taps
     * on rows themselves go to component.
     */
    private val attachmentMapper = AttachmentVerticalItemVMMapper(
        fileVMMapper = AttachmentVerticalFileVMMapper(themedContext, previewSourcesFactory),
        folderVMMapper = AttachmentVerticalFolderVMMapper(themedContext),
        clickHandler = component,
    )

    /**
     * The when has no else, so it compiles only while it covers every DiskCollectionModel subtype;
     * a new subtype must be mapped here. Each action lambda captures model.id and its action, so a
     * later tap calls onActionClick with exactly those. Label ids come from model.id.toString().
     */
    override fun map(model: DiskCollectionModel): Item<out AttachmentVerticalItemVM, *> =
        when (model) {
            is DiskAttachmentModel -> attachmentMapper.map(
                model,
                model.actions.toDetailsActions().map { details -> details.titleRes to { component.onActionClick(model.id, details.action) } }
            )
            is DiskHeaderModel -> Item(DiskVerticalLabelVM(model.id.toString(), model.title), LabelHelper)
            is DiskControlModel -> Item(
                DiskVerticalLabelVM(model.id.toString(), model.title),
                LabelHelper,
                Options(clickHandler = { component.onControlClick(model) })
            )
            is DiskSeparatorModel -> Item(DiskVerticalLabelVM(model.id.toString(), ""), LabelHelper)
        }

    /** Строка заголовка, кнопки или разделителя. */
    private data class DiskVerticalLabelVM(
        override val id: String,
        override val title: String,
    ) : AttachmentVerticalItemVM

    /**
     * The TextView itself is the row's item view; no layout is inflated.
     */
    private class LabelHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private object LabelHelper : ViewHolderHelper<DiskVerticalLabelVM, LabelHolder> {

        /**
         * Derived from the class name's hash, so every label row, whether header, control or
         * separator, shares one view type and one holder pool.
         */
        override val viewType: Int = LabelHelper::class.java.name.hashCode()

        override fun createViewHolder(parentView: ViewGroup) = LabelHolder(
            TextView(parentView.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

        override fun bindToViewHolder(data: DiskVerticalLabelVM, viewHolder: LabelHolder) {
            // Only the title is bound. The control's click comes from the Options given in map,
            // not from the holder.
            viewHolder.text.text = data.title
        }
    }
}
