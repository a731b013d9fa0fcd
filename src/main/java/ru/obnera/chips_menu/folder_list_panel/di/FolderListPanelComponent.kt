/*
 * Declares the scoped graph for the all-folders panel. It is built from the panel params and a
 * view model store owner, and it hands the fragment two things: a list view model and a subject of
 * folder clicks.
 */
package ru.obnera.chips_menu.folder_list_panel.di

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.Subject
import ru.obnera.declaration.feature.chips_menu.ui.FolderListPanelParams
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.list.view.item.Item

/** Компонент панели всех папок: список папок и нажатия на них. */
@FolderListPanelScope
interface FolderListPanelComponent {

    val listComponentViewModel: ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Any>>

    /**
     * The fragment subscribes to this subject and closes the panel on each folder it emits.
     */
    val folderClicks: Subject<ChipsMenuFolderItem>

    interface Builder {
        fun params(params: FolderListPanelParams): Builder
        fun viewModelStoreOwner(owner: ViewModelStoreOwner): Builder
        fun build(): FolderListPanelComponent
    }
}
