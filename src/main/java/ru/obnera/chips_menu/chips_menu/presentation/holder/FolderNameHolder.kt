/*
 * Shows a menu folder's name as a section heading: the holder builds its own TextView with a fixed
 * id, text size, medium Roboto font and top and bottom padding, and bind writes the folder name
 * into it.
 */
package ru.obnera.chips_menu.chips_menu.presentation.holder

import android.content.Context
import android.widget.TextView
import ru.obnera.chips_menu.R
import ru.obnera.design.view.SabyClientsViewUtils.getDp
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.design.TypefaceManager

/** Заголовок раздела меню: название папки. */
internal class FolderNameHolder(context: Context) : AbstractViewHolder<Any>(
    TextView(context).apply {
        id = R.id.chips_menu_folder_name_view_id
        textSize = 20f
        typeface = TypefaceManager.getRobotoMediumFont(context)
        setPadding(0, getDp(16), 0, getDp(8))
    }
) {

    // Only ChipsMenuFolderItem may be bound here; any other model fails the cast.
    override fun bind(dataModel: Any) {
        super.bind(dataModel)
        (itemView as TextView).text = (dataModel as ChipsMenuFolderItem).name
    }
}
