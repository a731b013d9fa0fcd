/*
 * Shows a ChipsMenuFolderItem in a CatalogFolderView built once per holder with the accent text
 * colour, a 134dp size value and Roboto Medium. Each bind sets the title, the image and an 18dp
 * count size. A tap emits the bound folder item into a Subject, which the provider takes from
 * clicksWrapper.getFolderClicks.
 */
package ru.obnera.chips_menu.chips_menu.presentation.holder

import android.content.Context
import io.reactivex.subjects.Subject
import ru.obnera.design.R
import ru.obnera.design.view.SabyClientsViewUtils.getDp
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common_catalog_items_design.catalog.CatalogFolder
import ru.gardetra.sbis.common_catalog_items_design.catalog.CatalogFolderView
import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr

/**
 * Холдер для папки
 *
 * @param context контекст для создания вью
 * @param onItemClick источник событий кликов по холдеру
 */
internal class FolderHolder(
    context: Context,
    private val onItemClick: Subject<ChipsMenuFolderItem>
): AbstractViewHolder<Any>(
    CatalogFolderView(
        context,
        context.getColorFromAttr(R.attr.obnera_design_textColorAccent),
        getDp(134),
        TypefaceManager.getRobotoMediumFont(context),
        true
    )
) {

    override fun bind(dataModel: Any) {
        super.bind(dataModel)
        // Throws ClassCastException for other models; the provider uses this holder only for
        // folders of type FOLDER.
        val chipsMenuFolderItem = dataModel as ChipsMenuFolderItem

        (itemView as CatalogFolderView).setData(
            CatalogFolder(
                title = chipsMenuFolderItem.name,
                image = chipsMenuFolderItem.image,
                countSize = getDp(18f)
            )
        )
        // Set again on every bind, so a tap always emits the item currently shown rather than an
        // earlier one.
        itemView.setOnClickListener { onItemClick.onNext(chipsMenuFolderItem) }
    }
}
