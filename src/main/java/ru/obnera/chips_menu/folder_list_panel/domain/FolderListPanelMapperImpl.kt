/*
 * Maps every data item of the all-folders list to a row that uses one shared view holder helper
 * and one section option without a top margin. The helper builds a plain padded text view for each
 * row and binds the folder name into it. A tap on the row pushes the bound folder into the clicks
 * subject.
 */
package ru.obnera.chips_menu.folder_list_panel.domain

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.Subject
import ru.obnera.chips_menu.R
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.item.ViewHolderHelper
import ru.gardetra.sbis.list.view.section.Options
import ru.gardetra.sbis.list.view.section.SectionOptions

/** Папки панели всех папок строками с названием; нажатие сообщает папку в [folderClicks]. */
class FolderListPanelMapperImpl(
    private val folderClicks: Subject<ChipsMenuFolderItem>
) : ItemInSectionMapper<ChipsMenuDataItem<Any>, Item<out Any, out RecyclerView.ViewHolder>> {

    /**
     * A single helper reused by every mapped item, so all rows share one view type.
     */
    private val helper = object : ViewHolderHelper<Any, RecyclerView.ViewHolder> {
        override val viewType: Int = R.id.chips_menu_folder_menu_item

        override fun createViewHolder(parentView: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
            TextView(parentView.context).apply {
                // 16 dp converted to pixels and applied on all four sides.
                val padding = SabyClientsViewUtils.getDp(16)
                setPadding(padding, padding, padding, padding)
                textSize = 16f
            }
        ) {}

        override fun bindToViewHolder(data: Any, viewHolder: RecyclerView.ViewHolder) {
            // The cast assumes every item handed to this helper is a folder; any other data throws
            // ClassCastException.
            val folder = data as ChipsMenuFolderItem
            (viewHolder.itemView as TextView).apply {
                text = folder.name
                // The listener is replaced on each bind, so a recycled row reports the folder it
                // currently shows.
                setOnClickListener { folderClicks.onNext(folder) }
            }
        }
    }

    override fun map(item: ChipsMenuDataItem<Any>): Item<out Any, out RecyclerView.ViewHolder> = Item(item, helper)

    override fun mapSection(item: ChipsMenuDataItem<Any>): SectionOptions = SECTION

    private companion object {
        val SECTION = Options(hasTopMargin = false)
    }
}
