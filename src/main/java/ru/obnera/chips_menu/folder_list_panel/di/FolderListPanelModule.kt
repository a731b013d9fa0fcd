/*
 * Dagger wiring for the folder list panel. The panel params become a chips menu filter, and that
 * filter feeds a command wrapper over the chips menu collection. A shared subject of folder clicks
 * goes into the item mapper. The wrapper and the mapper are then combined into a list component
 * view model. Every binding except the filter is scoped, so one panel's component shares a single
 * wrapper, subject, mapper and view model.
 */
package ru.obnera.chips_menu.folder_list_panel.di

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import kotlin.collections.IndexedValue

import ru.evlaria.clients.common.generated.ChipsMenuCP
import ru.evlaria.clients.common.generated.CollectionOfChipsMenuItem
import ru.evlaria.clients.common.generated.PaginationOfChipsMenuAnchor
import ru.obnera.chips_menu.chips_menu.domain.command.ChipsMenuCollectionObserver
import ru.obnera.chips_menu.chips_menu.domain.command.ChipsMenuCommandWrapperImpl
import ru.obnera.chips_menu.folder_list_panel.domain.FolderListPanelMapperImpl
import ru.obnera.declaration.feature.chips_menu.ui.FolderListPanelParams
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem
import ru.obnera.models.model.chips_menu_elements.FilterType
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.crud3.createListComponentViewViewModel
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.crud3.view.ListEmptyViewConfig
import ru.gardetra.sbis.list.view.item.Item

@Module
class FolderListPanelModule {

    /**
     * The filter is unscoped, so each injection builds a new one. The scoped wrapper takes one
     * filter when it is created and keeps it.
     */
    @Provides
    fun provideChipsMenuFilter(
        params: FolderListPanelParams,
    ) = ChipsMenuFilter(
        companyUuid = params.companyUuid,
        priceType = params.priceType,
        orderFlowType = params.orderFlowType,
        filterType = FilterType.ListFilter(null),
    )

    /**
     * The collection is reached through ChipsMenuCP.instance(), wrapped in a DependencyProvider.
     * The two lambdas split each IndexedValue into its item and its position.
     */
    @Provides
    @FolderListPanelScope
    fun provideChipsMenuWrapper(
        filter: ChipsMenuFilter,
    ): Wrapper<CollectionOfChipsMenuItem, ChipsMenuCollectionObserver, ChipsMenuFilter, PaginationOfChipsMenuAnchor, IndexedValue<ChipsMenuDataItem<Any>>, ChipsMenuDataItem<Any>> =
        ChipsMenuCommandWrapperImpl(
            DependencyProvider.create { ChipsMenuCP.instance() },
            filter,
            { indexedItem -> indexedItem.value },
            { indexedItem -> indexedItem.index },
            isJSCompatible = false,
        )

    /**
     * This subject is scoped, so the mapper and any other injection site in the panel share one
     * stream. A PublishSubject delivers a click only to subscribers that are already present when
     * the click is emitted.
     */
    @Provides
    @FolderListPanelScope
    fun provideFolderClicks(): Subject<ChipsMenuFolderItem> = PublishSubject.create()

    /**
     * The wrapper and the mapper are already built when they arrive here, so their lazy wrappers
     * only hand back those instances. The view model itself is kept in the given
     * ViewModelStoreOwner.
     */
    @Provides
    @FolderListPanelScope
    fun provideFolderListComponentViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        collectionWrapper: Wrapper<CollectionOfChipsMenuItem, ChipsMenuCollectionObserver, ChipsMenuFilter, PaginationOfChipsMenuAnchor, IndexedValue<ChipsMenuDataItem<Any>>, ChipsMenuDataItem<Any>>,
        itemMapper: ItemInSectionMapper<ChipsMenuDataItem<Any>, Item<out Any, out RecyclerView.ViewHolder>>,
    ): ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Any>> =
        createListComponentViewViewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            lazyWrapper = lazy { collectionWrapper },
            lazyItemMapper = lazy { itemMapper },
            lazyEmptyViewConfigProvider = lazy {
                // This is a default empty-state config, built with no settings applied.
                ListEmptyViewConfig.EmptyViewConfig().build()
            },
        )

    /**
     * The mapper receives the scoped click subject, so clicks on mapped folder items reach the
     * same stream that other panel code injects.
     */
    @Provides
    @FolderListPanelScope
    fun provideFolderListPanelMapper(
        folderClicks: Subject<ChipsMenuFolderItem>,
    ): ItemInSectionMapper<ChipsMenuDataItem<Any>, Item<out Any, out RecyclerView.ViewHolder>> =
        FolderListPanelMapperImpl(folderClicks)
}
