/*
 * Picks, for each chips menu data item, a view type id and a holder factory by the same ordered
 * type checks, so items of one view type always share one holder class. Folders of type FOLDER get
 * FolderHolder, other folder items get FolderNameHolder, price items get CatalogItemHolder and
 * folder lists get FolderListHolder. Any other item throws IllegalStateException. Click subjects
 * are taken from clicksWrapper when each holder is created.
 */
package ru.obnera.chips_menu.chips_menu.presentation.holder

import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.ref.WeakReference
import ru.obnera.chips_menu.R
import ru.obnera.chips_menu.folder_list.presentation.view.FolderListPadding
import ru.obnera.chips_menu.folder_list.presentation.view.FolderListParams
import ru.obnera.chips_menu.utils.DefaultHolderHelper
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuClicksWrapper
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuHolderProvider
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewParams
import ru.obnera.design.view.SabyClientsViewUtils.getDp
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderListItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuPriceItem
import ru.obnera.models.model.chips_menu_elements.FolderType
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.list.view.item.ViewHolderHelper

/**
 * Реализация провайдера различных холдеров, для использования в меню чипсов
 *
 * @param clicksWrapper обертка над подписками на клики холдеров
 * @param viewParams параметры отображения меню
 */
internal class ChipsMenuHolderProviderImpl(
    private val clicksWrapper: ChipsMenuClicksWrapper,
    private val viewParams: ChipsMenuViewParams,
) : ChipsMenuHolderProvider {

    /**
     * Converted to pixels by getDp once at construction. It is used both as the item horizontal
     * padding and as the folder list's start and end padding.
     */
    private val itemPadding: Int = getDp(12)
    /**
     * Gap between cells inside the folder list.
     */
    private val smallPadding: Int = getDp(6)

    /**
     * Folder lists return 0 because createFolderListParams gives the list itemPadding at both of
     * its own ends.
     */
    override fun getMenuItemHorizontalPadding(item: ChipsMenuDataItem<Any>) =
        if (item.isFolderList) 0 else itemPadding

    /**
     * The holder factory is a lambda that runs only when the helper needs a new holder and
     * supplies a Context. The hasBackground value is captured at this call.
     */
    override fun getViewHolderHelper(
        item: ChipsMenuDataItem<Any>,
        viewModelStoreOwnerReference: WeakReference<ViewModelStoreOwner>,
        hasBackground: Boolean,
    ): ViewHolderHelper<Any, AbstractViewHolder<Any>> = DefaultHolderHelper(
        getNewHolderFactory = createViewHolderFactory(item, hasBackground),
        viewType = resolveViewType(item),
        viewModelStoreOwnerReference = viewModelStoreOwnerReference
    )

    /**
     * Создать фабрику [AbstractViewHolder] для определенной ячейки
     *
     * @param item модель данных для ячейки
     * @param hasBackground показывать ли задний фон
     */
    private fun createViewHolderFactory(item: ChipsMenuDataItem<*>, hasBackground: Boolean):
            (Context) -> AbstractViewHolder<Any> = { context ->
        when {
            // This check must stay above the general ChipsMenuFolderItem branch; otherwise every
            // folder would become a FolderNameHolder.
            item is ChipsMenuFolderItem && item.type == FolderType.FOLDER ->
                FolderHolder(context, clicksWrapper.getFolderClicks())
            item is ChipsMenuFolderItem ->
                FolderNameHolder(context)
            item is ChipsMenuPriceItem ->
                CatalogItemHolder(
                    context,
                    clicksWrapper.getMenuItemClicks(),
                    clicksWrapper.getChangeCountClicks(),
                    viewParams
                )
            // Each FolderListHolder gets new FolderListParams, which fix the folder type to FOLDER
            // and turn the title on.
            item is ChipsMenuFolderListItem ->
                FolderListHolder(
                    context,
                    createFolderListParams(hasBackground),
                    clicksWrapper.getListItemFolderClicks()
                )
            else ->
                throw IllegalStateException()
        }
    }

    /**
     * Создать параметры для отображения списка папок
     */
    private fun createFolderListParams(hasBackground: Boolean) =
        FolderListParams(
            chipsMenuViewParams = viewParams,
            folderType = FolderType.FOLDER,
            padding = FolderListPadding(
                startPadding = itemPadding,
                endPadding = itemPadding,
                interCellPadding = smallPadding
            ),
            listName = "FolderListHolder",
            showTitle = true,
            hasBackground = hasBackground
        )

    /**
     * Must mirror createViewHolderFactory branch for branch. A new item type needs both; if they
     * disagree, a holder of the wrong class gets the item and its cast in bind throws.
     */
    private fun resolveViewType(data: Any) = when {
        data is ChipsMenuFolderItem && data.type == FolderType.FOLDER -> R.id.chips_menu_folder_item
        data is ChipsMenuFolderItem -> R.id.chips_menu_folder_name_item
        data is ChipsMenuPriceItem -> R.id.chips_menu_price_item
        data is ChipsMenuFolderListItem -> R.id.chips_menu_folder_list_item
        else -> throw IllegalStateException()
    }

    /**
     * Used only to pick the horizontal padding.
     */
    private val ChipsMenuDataItem<*>.isFolderList get() = this is ChipsMenuFolderListItem
}
