/*
 * Wires one chips menu screen. Params become view params and a folder filter, and the filter plus
 * a shared stub-event subject feed the collection wrapper. The wrapper and an item mapper feed the
 * list view model. The presenter then receives the interactor, router proxy, list model, clicks
 * and events. Screen-scoped providers run once per screen, so presenter, list and holders share
 * one clicks wrapper, one event subject and one list model; the unscoped ones build anew on each
 * request.
 */
package ru.obnera.chips_menu.chips_menu.di.view

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference
import ru.evlaria.clients.common.generated.ChipsMenuCP
import ru.evlaria.clients.common.generated.CollectionOfChipsMenuItem
import ru.evlaria.clients.common.generated.PaginationOfChipsMenuAnchor
import ru.obnera.chips_menu.chips_menu.contract.ChipsMenuDependency
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuInteractor
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuRouter
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuViewContract
import ru.obnera.chips_menu.chips_menu.di.DomainCommandProvider
import ru.obnera.chips_menu.chips_menu.domain.command.ChipsMenuCollectionObserver
import ru.obnera.chips_menu.chips_menu.domain.command.ChipsMenuCommandWrapperImpl
import ru.obnera.chips_menu.chips_menu.domain.command.EventType
import ru.obnera.chips_menu.chips_menu.domain.interactor.ChipsMenuInteractorImpl
import ru.obnera.chips_menu.chips_menu.presentation.holder.ChipsMenuHolderProviderImpl
import ru.obnera.chips_menu.chips_menu.presentation.holder.ChipsMenuMapper
import ru.obnera.chips_menu.chips_menu.presentation.presenter.ChipsMenuPresenter
import ru.obnera.chips_menu.chips_menu.presentation.router.ChipsMenuRouterImpl
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuClicksWrapper
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuHolderProvider
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewParams
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter
import ru.obnera.models.model.chips_menu_elements.FilterType
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.crud3.createListComponentViewViewModel
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.crud3.view.ListEmptyViewConfig
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/** Зависимости экрана меню чипсов. */
@Module
@JvmSuppressWildcards
internal class ChipsMenuViewModule {

    /**
     * Unscoped: each request copies seven fields from params, exposing createOrderAvailable as
     * isOrderCreationAvailable.
     */
    @Provides
    fun provideChipsMenuViewParams(params: ChipsMenuParams) = ChipsMenuViewParams(
        companyUuid = params.companyUuid,
        isOrderCreationAvailable = params.createOrderAvailable,
        orderFlowType = params.orderFlowType,
        catalogType = params.catalogType,
        priceType = params.priceType,
        clientId = params.clientId,
        salePointId = params.salePointId
    )

    /**
     * One per screen, given both to the holder provider and to the presenter, so clicks raised in
     * list holders reach the presenter.
     */
    @Provides
    @ChipsMenuViewScope
    fun provideClicksWrapper() = ChipsMenuClicksWrapper()

    /** Последнее событие повторяется подписчику: список создаётся раньше, чем презентер подписывается. */
    @Provides
    @ChipsMenuViewScope
    fun provideEvents(): Subject<EventType> = BehaviorSubject.create()

    /** Экран папки показывает её содержимое, корень меню - разделы с позициями. */
    @Provides
    fun provideChipsMenuFilter(params: ChipsMenuParams) = ChipsMenuFilter(
        companyUuid = params.companyUuid,
        priceType = params.priceType,
        orderFlowType = params.orderFlowType,
        filterType = FilterType.ByParent(params.folderId)
    )

    /**
     * Built once per screen. ChipsMenuCP.instance() is called inside the DependencyProvider lambda
     * rather than here. The two lambdas split an IndexedValue into item and position, and the
     * shared subject lets the observer report stub changes; isJSCompatible stays false.
     */
    @Provides
    @ChipsMenuViewScope
    fun provideChipsMenuWrapper(
        filter: ChipsMenuFilter,
        events: Subject<EventType>
    ): Wrapper<CollectionOfChipsMenuItem, ChipsMenuCollectionObserver, ChipsMenuFilter, PaginationOfChipsMenuAnchor, IndexedValue<ChipsMenuDataItem<Any>>, ChipsMenuDataItem<Any>> =
        ChipsMenuCommandWrapperImpl(
            DependencyProvider.create { ChipsMenuCP.instance() },
            filter,
            { indexedItem -> indexedItem.value },
            { indexedItem -> indexedItem.index },
            events = events
        )

    /**
     * Unscoped, but always built around the screen's single clicks wrapper.
     */
    @Provides
    fun provideChipsMenuHolderProvider(wrapper: ChipsMenuClicksWrapper, params: ChipsMenuViewParams): ChipsMenuHolderProvider =
        ChipsMenuHolderProviderImpl(wrapper, params)

    /**
     * The owner is held through a WeakReference, so the mapper and the items it creates do not
     * keep the owner reachable.
     */
    @Provides
    fun provideChipsMenuMapper(
        holderProvider: ChipsMenuHolderProvider,
        owner: ViewModelStoreOwner
    ): ItemInSectionMapper<ChipsMenuDataItem<Any>, Item<out Any, out RecyclerView.ViewHolder>> =
        ChipsMenuMapper(holderProvider, WeakReference(owner))

    /**
     * One view model per screen, obtained through the owner; the empty-view config inside lazy is
     * built only when first read.
     */
    @Provides
    @ChipsMenuViewScope
    fun provideChipsMenuListComponentViewModel(
        owner: ViewModelStoreOwner,
        wrapper: Wrapper<CollectionOfChipsMenuItem, ChipsMenuCollectionObserver, ChipsMenuFilter, PaginationOfChipsMenuAnchor, IndexedValue<ChipsMenuDataItem<Any>>, ChipsMenuDataItem<Any>>,
        mapper: ItemInSectionMapper<ChipsMenuDataItem<Any>, Item<out Any, out RecyclerView.ViewHolder>>,
        resourceProvider: ResourceProvider
    ): ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Any>> =
        createListComponentViewViewModel(
            viewModelStoreOwner = owner,
            lazyWrapper = lazy { wrapper },
            lazyItemMapper = lazy { mapper },
            lazyEmptyViewConfigProvider = lazy { ListEmptyViewConfig.EmptyViewConfig().build() }
        )

    /**
     * Once per screen, from the module component's three domain command wrappers and the screen
     * params.
     */
    @Provides
    @ChipsMenuViewScope
    fun provideInteractor(domain: DomainCommandProvider, params: ChipsMenuParams): ChipsMenuInteractor =
        ChipsMenuInteractorImpl(domain.menuWrapper, domain.cartWrapper, domain.queueWrapper, params)

    /**
     * The presenter gets this proxy, not the router from provideRouter; the concrete router is
     * handed out separately through the component.
     */
    @Provides
    @ChipsMenuViewScope
    fun provideRouterProxy() = RouterProxy<ChipsMenuRouter>()

    /**
     * Both Int values are passed explicitly by the component: containerId from getContainerId,
     * nestedContainerId from the view builder.
     */
    @Provides
    @ChipsMenuViewScope
    fun provideRouter(
        androidComponent: AndroidComponent,
        dependency: ChipsMenuDependency,
        containerId: Int,
        nestedContainerId: Int
    ): ChipsMenuRouter = ChipsMenuRouterImpl(androidComponent, dependency, containerId, nestedContainerId)

    /**
     * The model is requested with star projections so the scoped list view model fits, then cast
     * to the presenter's exact types; erased generics mean the cast checks nothing at runtime.
     */
    @Provides
    @ChipsMenuViewScope
    @Suppress("UNCHECKED_CAST")
    fun providePresenter(
        params: ChipsMenuParams,
        routerProxy: RouterProxy<ChipsMenuRouter>,
        interactor: ChipsMenuInteractor,
        filter: ChipsMenuFilter,
        model: ListComponentViewViewModel<*, *, *>,
        clicksWrapper: ChipsMenuClicksWrapper,
        subject: Subject<EventType>,
        resourceProvider: ResourceProvider
    ): ChipsMenuViewContract.Presenter = ChipsMenuPresenter(
        params,
        routerProxy,
        interactor,
        filter,
        model as ListComponentViewViewModel<ItemWithSection<Item<Any, RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Any>>,
        clicksWrapper,
        subject,
        resourceProvider
    )
}
