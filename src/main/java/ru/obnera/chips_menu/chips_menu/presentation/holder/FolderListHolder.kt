/*
 * Shows a section's folders as a horizontally scrolling row of square tiles. The holder's view is
 * a scroll view whose single child is the row. Each bind clears the row and adds one tile per
 * folder. A tap emits the folder and its position in the row to the subject.
 */
package ru.obnera.chips_menu.chips_menu.presentation.holder

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import io.reactivex.subjects.Subject
import ru.obnera.chips_menu.R
import ru.obnera.chips_menu.folder_list.presentation.view.FolderListParams
import ru.obnera.design.view.SabyClientsViewUtils.getDp
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderListItem
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common_catalog_items_design.catalog.CatalogFolder
import ru.gardetra.sbis.common_catalog_items_design.catalog.CatalogFolderView
import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr

/**
 * Строка плиток папок раздела: нажатие на плитку сообщает [onFolderClick] папку и её место в строке.
 */
internal class FolderListHolder(
    context: Context,
    private val params: FolderListParams,
    private val onFolderClick: Subject<Pair<ChipsMenuFolderItem, Int>>
) : AbstractViewHolder<Any>(
    HorizontalScrollView(context).apply {
        id = R.id.chips_menu_folder_list_id
        addView(LinearLayout(context))
    }
) {

    // Relies on the constructor having added the LinearLayout as the scroll view's only child.
    private val row = (itemView as HorizontalScrollView).getChildAt(0) as LinearLayout

    override fun bind(dataModel: Any) {
        super.bind(dataModel)
        val item = dataModel as ChipsMenuFolderListItem
        // Holders are reused, so old tiles must go before the new folders are added.
        row.removeAllViews()
        row.setPadding(params.padding.startPadding, 0, params.padding.endPadding, 0)
        item.folders.forEachIndexed { index, folder ->
            val context = itemView.context
            val tile = CatalogFolderView(
                context,
                context.getColorFromAttr(ru.obnera.design.R.attr.obnera_design_textColorAccent),
                getDp(TILE_SIZE),
                TypefaceManager.getRobotoMediumFont(context),
                params.showTitle
            ).apply {
                layoutParams = LinearLayout.LayoutParams(getDp(TILE_SIZE), getDp(TILE_SIZE)).also {
                    // Spacing goes only before the second and later tiles; three folders get left
                    // margins 0, interCellPadding, interCellPadding.
                    if (index > 0) it.leftMargin = params.padding.interCellPadding
                }
                setData(CatalogFolder(title = folder.name, image = folder.image, countSize = getDp(14f)))
                // The index is the folder's place in this row, not in the whole list.
                setOnClickListener { onFolderClick.onNext(folder to index) }
            }
            row.addView(tile)
        }
    }

    private companion object {
        const val TILE_SIZE = 96
    }
}
